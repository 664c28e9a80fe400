/*
 * Shows a guide page where the user picks from a list: a title, a subtitle and a RecyclerView
 * backed by SubjectAdapter. The list data comes from the subjects LiveData of the activity-scoped
 * GuideViewModel and is pushed into the adapter on each change. Measuring and layout follow the
 * header-then-remainder scheme: the header views are measured first, and the list gets whatever
 * height is left and sits below the subtitle. On large screens the header grows and is centred,
 * and the list is padded in heavily from the sides.
 */
package free.talent.lect_mate.guide

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import free.talent.lect_mate.R

import h8.GuideViewModel

import i8.SubjectAdapter

import views.addRecyclerView
import views.addTextView
import views.dp
import views.isLargeScreen
import views.ViewUtils
class SubjectSelectorLayout(context: Context) : AbstractGuideLayout(context) {
    /**
     * The delegate is lazy and is first read by the observe call in init; the cast throws
     * ClassCastException if the view is not created with a ComponentActivity context. Views in the
     * same activity that ask for GuideViewModel get the same instance.
     */
    private val viewModel: GuideViewModel by (this.context as ComponentActivity).viewModels()
    /**
     * Declared before recyclerView, so it is already set when recyclerView's initialiser block
     * assigns it.
     */
    val adapter = SubjectAdapter()
    val titleView: AppCompatTextView = addTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, 0, {
        setText(R.string.guide_language_title)
        textSize = 24F
    }, 6)
    val subtitleView: AppCompatTextView = addTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, 0, {
        setText(R.string.guide_language_sub_title)
        textSize = 16F
    }, 6)
    val recyclerView: RecyclerView = addRecyclerView(
        this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because, inside this block, a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@SubjectSelectorLayout.adapter
        }, 4
    )

    init {
        background = ViewUtils.getDrawableCompat(this, R.drawable.bg_rount_top)
        // The header keeps the guide pages' 24dp sides and stands clear of the top; the list sits between it and Continue.
        ViewUtils.updateMargins(titleView, dp(24), dp(48), dp(24), 0, 0)
        ViewUtils.updateMargins(subtitleView, dp(24), dp(8), dp(24), 0, 0)
        // The 16dp top margin is the gap below the subtitle in onLayout; the 12dp bottom margin is
        // taken off the list's measured height.
        ViewUtils.updateMargins(recyclerView, 0, dp(16), 0, dp(12), 0)
        // Each emission replaces the adapter's data as a whole through setData; the observer is
        // registered once, when the view is built.
        viewModel.subjects.observe(this) { adapter.setData(it) }
        if (isLargeScreen(this)) {
            titleView.textSize = 32F
            titleView.text = ViewUtils.getString(titleView, R.string.guide_language_title)
            titleView.gravity = Gravity.CENTER
            subtitleView.textSize = 20F
            subtitleView.gravity = Gravity.CENTER
            // Padding of 202dp on each side narrows the rows inside a list that still spans the
            // full width; the 40dp and 32dp are inner padding at the top and bottom of the
            // scrolling area.
            ViewUtils.applyPadding(
                recyclerView, dp(202), dp(40),
                dp(202), dp(32)
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure the header views first, the list takes the remaining height
        var usedHeight = 0
        // Only the title and subtitle count towards usedHeight, so the list's MATCH_PARENT height
        // becomes the spec height minus the header. For example, 88px and 38px used leave 674px of
        // an 800px spec, before the list's 16dp and 12dp margins.
        for (child in children.filter { it !== recyclerView }) {
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            usedHeight += ViewUtils.measuredHeightWithMargins(child)
        }
        measureChildWithMargins(recyclerView, widthMeasureSpec, 0, heightMeasureSpec, usedHeight)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        ViewUtils.layoutChild(titleView.marginLeft, titleView.marginTop, Gravity.START, titleView)
        ViewUtils.layoutChild(
            subtitleView.marginLeft, titleView.bottom + subtitleView.marginTop, Gravity.START, subtitleView
        )
        // Positioned from subtitleView.bottom, so the subtitle must be laid out first.
        ViewUtils.layoutChild(
            recyclerView.marginLeft, subtitleView.bottom + recyclerView.marginTop, Gravity.START, recyclerView
        )
        super.onLayout(changed, left, top, right, bottom)
    }
}
