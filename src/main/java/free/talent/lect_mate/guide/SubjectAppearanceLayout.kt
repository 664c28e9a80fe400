/*
 * Builds a guide page with a title, a subtitle and a content column that holds one image, over a
 * rounded-top background. onMeasure measures the two header views first and subtracts their
 * heights and margins from the height left for contentLayout. onLayout then stacks title, subtitle
 * and content from top to bottom, placing each view at the previous view's bottom plus its own top
 * margin. On large screens the header text grows and is centred, and the content gets extra space
 * above and below.
 */
package free.talent.lect_mate.guide

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.marginLeft
import androidx.core.view.marginTop

import free.talent.lect_mate.R

import views.addImageView
import views.addTextView
import views.dp
import views.isLargeScreen
import views.ViewUtils
class SubjectAppearanceLayout(context: Context) : AbstractGuideLayout(context) {
    val titleView: AppCompatTextView = addTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, 0, {
        setText(R.string.guide_appearance_title)
        textSize = 24F
    }, 6)
    val subtitleView: AppCompatTextView = addTextView(this, ViewGroup.LayoutParams.MATCH_PARENT, 0, {
        setText(R.string.guide_appearance_content)
        textSize = 16F
    }, 6)
    /**
     * Fills the page both ways, with 16dp side padding, 34dp top and 40dp bottom; gravity centres
     * its single image horizontally.
     */
    val contentLayout = LinearLayout(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        ViewUtils.applyPadding(
            this, dp(16), dp(34),
            dp(16), dp(40)
        )
        addImageView(
            this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, {
                setImageResource(R.drawable.guide_mode1)
            }, 4
        )
        gravity = Gravity.CENTER_HORIZONTAL
    }

    init {
        addView(contentLayout)
        background = ViewUtils.getDrawableCompat(this, R.drawable.bg_rount_top)
        // The header keeps the guide pages' 24dp sides and stands clear of the top.
        ViewUtils.updateMargins(titleView, dp(24), dp(48), dp(24), 0, 0)
        ViewUtils.updateMargins(subtitleView, dp(24), dp(8), dp(24), 0, 0)
        // Only the sizes and gravity change here, so onMeasure and onLayout stay the same for both
        // screen classes.
        if (isLargeScreen(this)) {
            titleView.textSize = 32F
            titleView.gravity = Gravity.CENTER
            subtitleView.textSize = 20F
            subtitleView.gravity = Gravity.CENTER
            // The 40dp top margin widens the gap under the subtitle, because onLayout adds
            // contentLayout.marginTop to subtitleView.bottom; the 32dp bottom margin shrinks the
            // height measureChildWithMargins gives it.
            ViewUtils.updateMargins(
                contentLayout, 0, dp(40),
                0, dp(32), 5
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure the header views first, the content takes the remaining height
        var usedHeight = 0
        // Each header view gets the full height spec with nothing used yet; for example a 40px
        // title with a 48px top margin and a 30px subtitle with 8px add up to usedHeight 126, so
        // MATCH_PARENT content gets the spec height minus 126 and minus its own margins and the
        // parent padding. measureChildWithMargins casts layout params to MarginLayoutParams, so
        // every child needs them.
        for (child in children.filter { it !== contentLayout }) {
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            usedHeight += ViewUtils.measuredHeightWithMargins(child)
        }
        measureChildWithMargins(contentLayout, widthMeasureSpec, 0, heightMeasureSpec, usedHeight)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The order matters: the subtitle reads titleView.bottom, so the title must be laid out
        // first.
        ViewUtils.layoutChild(titleView.marginLeft, titleView.marginTop, Gravity.START, titleView)
        ViewUtils.layoutChild(
            subtitleView.marginLeft, titleView.bottom + subtitleView.marginTop, Gravity.START, subtitleView
        )
        // x is 0 and CENTER_HORIZONTAL sets the horizontal position; only the top margin is
        // applied.
        ViewUtils.layoutChild(
            0, subtitleView.bottom + contentLayout.marginTop, Gravity.CENTER_HORIZONTAL, contentLayout
        )
        super.onLayout(changed, left, top, right, bottom)
    }
}
