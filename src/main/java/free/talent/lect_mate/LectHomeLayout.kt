/*
 * Builds a home screen view that stacks a title text, a recording banner, a 40dp bottom text and
 * the recording list top to bottom, with a row of 43dp icon buttons laid over the header's lower
 * edge at the end side. onMeasure sizes the other children first so the list can be given the
 * height they leave, and onLayout places them by summing measured heights. The last icon button
 * follows VIP live data, and attaching or detaching the view swaps the window background and
 * navigation bar colors.
 */
package free.talent.lect_mate

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.billing2.VipManager
import com.cydetro.record.AbsAudioHomeLayout
import app.home.ui.FunctionObserverAdapter
import app.home.ui.HintTextStyle
import app.home.ui.HomeFunctionAdapter
import app.home.ui.IconViewStyle
import app.home.ui.LectHomeScrollListener
import app.home.ui.SelectAudioFileAction
import app.home.ui.StartRecordingAction
import app.home.ui.MoreSettingsAction
import app.home.ui.NotRecordListFilter
import app.home.ui.ProIconLaunchAction
import app.home.ui.ShowFileSharePopupAction
import app.home.ui.TitleTextStyle
import free.talent.lect_mate.record.LectRecordBanner
import widgets.ToastUtils
import views.ViewUtils
class LectHomeLayout(context: Context) : AbsAudioHomeLayout(context) {

    private val headerText = ToastUtils.createTextView(
        this, 0, 0, TitleTextStyle.getInstance(), 7
    )

    /**
     * Array order sets on-screen order: onLayout lays visible buttons out from the end edge, so
     * the first entry sits nearest the end. The Boolean given to each is passed to IconViewStyle
     * unchanged.
     */
    @JvmField val toolButtons: Array<View> = arrayOf(
        createToolButton(
            R.drawable.ic_more_settings,
            true,
            MoreSettingsAction(context)
        ),
        createToolButton(
            R.drawable.ic_file_share,
            true,
            ShowFileSharePopupAction(context)
        ),
        createToolButton(
            R.drawable.ic_page_c,
            false,
            SelectAudioFileAction(context)
        ),
        createToolButton(
            R.drawable.ic_page_d,
            false,
            StartRecordingAction(context)
        ), createToolButton(
            R.drawable.ic_lect_pay,
            false,
            ProIconLaunchAction(context)
        )
    )

    /**
     * The pro-launch button; init hides it when the VIP value is true and shows it for false or
     * null.
     */
    @JvmField val lastToolButton = toolButtons.last()

    private val bottomText = ToastUtils.createTextView(
        this, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp(40), HintTextStyle(context), 4,
    )

    /**
     * A getter, so every read builds a new HomeFunctionAdapter instead of reusing one.
     */
    override val topAdapter: RecyclerView.Adapter<*>
        get() = HomeFunctionAdapter()

    /**
     * Called from the toolButtons initializer, so it must not read properties declared after
     * toolButtons; each icon is a 43dp square.
     */
    fun createToolButton(imageRes: Int, isVisible: Boolean, action: () -> Any?): AppCompatImageView {
        return ToastUtils.createIcon(
            this,
            ViewUtils.dp(43),
            ViewUtils.dp(43),
            IconViewStyle(
                imageRes,
                isVisible,
                action)
        )
    }

    /**
     * The local top shadows the parameter, and the left, top, right and bottom arguments go
     * unused, so every position is relative to this view.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Stack header, banner, bottom text and list vertically
        var top = 0
        // Each child's top is the sum of the earlier children's measured heights plus its own top
        // margin; the heights count the children's margins, and null children add nothing.
        // For example, a 56dp header, a hidden banner and 64dp bottom text put the list at 120dp.
        listOf(
            headerText, recordingBanner, bottomText, recordList
        ).forEach {
            it?.let { ViewUtils.place(it, (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                top + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
                Gravity.START) }
            top += (it?.let { ViewUtils.measuredHeight(it) } ?: 0)
        }

        // Visible tool buttons go in a row from the end, aligned to the header's bottom
        var start = ViewUtils.dp(8)
        // GONE buttons, such as the pro button for VIP users, take no slot. With two visible 43dp
        // buttons, the first sits 8dp from the end and the second 51dp; a 56dp outer header height
        // puts each top at 13dp.
        toolButtons.mapNotNull { if (it.visibility == View.VISIBLE) it else null }.forEach {
            ViewUtils.place(
                it,
                start,
                ViewUtils.outerHeight(headerText) - ViewUtils.layoutHeight(it),
                Gravity.END
            )
            start += ViewUtils.measuredWidth(it)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // These children are measured first with no height used, because the list's budget below
        // is built from their measured heights.
        children.filter(NotRecordListFilter(this))
            .forEach {
                measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
        // heightUsed takes the header, banner and bottom text out of the list's space: an 800dp
        // spec with a 56dp header, a 0dp banner and the 40dp bottom text leaves the list 704dp
        // less padding and margins. recordingBanner is non-null because init assigns it.
        measureChildWithMargins(
            recordList,
            widthMeasureSpec, 0,
            heightMeasureSpec, ViewUtils.measuredHeight(headerText) + ViewUtils.measuredHeight(recordingBanner!!) + ViewUtils.measuredHeight(bottomText)
        )
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block sees toolButtons and
     * lastToolButton already built.
     */
    init {
        // This home's own recording banner takes the place of the plain one the base class added.
        removeView(recordingBanner)
        recordingBanner = LectRecordBanner(context).also { addView(it) }
        VipManager.vipLiveData.observe(this, FunctionObserverAdapter({ isPro ->
            with (lastToolButton) {
                visibility = if (isPro == true) View.GONE else View.VISIBLE
            }
        }))

        recordList.addOnScrollListener(LectHomeScrollListener(this))
    }

    /**
     * Needs an Activity context because of the cast. The navigation bar is recolored only on API
     * 27 (O_MR1) and later.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (context as Activity).window.decorView.setBackgroundColor(
            ViewUtils.color(this, R.color.lect_action_button_background)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            (context as Activity).window.navigationBarColor = ViewUtils.color(
                this, R.color.lect_action_button_background)
        }
    }

    /**
     * Undoes onAttachedToWindow with home_tab_background, under the same Activity cast and API
     * gate.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        (context as Activity).window.decorView.setBackgroundColor(
            ViewUtils.color(this, R.color.home_tab_background)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            (context as Activity).window.navigationBarColor = ViewUtils.color(
                this, R.color.home_tab_background)
        }
    }
}
