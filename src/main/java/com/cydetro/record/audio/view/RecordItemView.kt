/*
 * Shows one Subtitle record as a list row: a title, a date line, then a row with durationText at
 * the start and previewText at the end, plus an upload progress bar along the bottom edge. The
 * record field is set from outside and read by showMoreMenu, and the view model is the
 * activity-scoped MainViewModel. onMeasure sums padding and three stacked rows for the height and
 * measures the progress bar across the full width. onLayout stacks the rows inside the padding and
 * pins the bar to the bottom.
 */
package com.cydetro.record.audio.view

import analytics.Analytics
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginTop
import androidx.activity.viewModels
import com.cydetro.record.R
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.widget.UploadingProgressBar
import app.langselect.AppUtilsKt
import app.util.setViewMargins
import app.sentence.Subtitle
import config.AppContextProvider
import buttons.ButtonFactory
import views.textView
import views.ViewUtils
import viewparts.DateTextInit
import viewparts.PreviewTextInit
import viewparts.ItemClickListener
import viewparts.ItemLongClickListener
import viewparts.ItemMoreClickListener
import viewparts.NameTextInit
import app.home.ContextRepositoryProvider
import viewparts.LengthTextInit

/**
 * 录制项视图
 */
class RecordItemView(context: Context) : ViewGroup(context) {

    /**
     * 数据对象
     */
    var record: Subtitle? = null

    /**
     * 事件模型
     */
    private val viewModel: MainViewModel by run {
        // The run block builds the lazy delegate at construction, where the cast requires a
        // ComponentActivity context; the model itself is fetched on first access, such as in
        // showMoreMenu.
        val factoryProducer = ContextRepositoryProvider(context)
        val activity = getContext() as ComponentActivity
        activity.viewModels<MainViewModel>(factoryProducer = factoryProducer)
    }

    /**
     * 标题文本
     */
    private val titleText: AppCompatTextView = textView(width = -1, init = NameTextInit.INSTANCE)

    /** The name text (titleText), as the list adapter names it. */
    @JvmField val nameText: AppCompatTextView = titleText

    /**
     * 内部文本
     */
    @JvmField val dateText: AppCompatTextView = textView(width = -1, init = DateTextInit.INSTANCE)

    /**
     * 文本
     */
    @JvmField val durationText: AppCompatTextView = textView(init = LengthTextInit.INSTANCE)

    /**
     * 右侧文本，同时作为更多菜单的锚点
     */
    @JvmField val previewText: AppCompatTextView = textView(init = PreviewTextInit.INSTANCE)

    /**
     * 底部条视图
     */
    private val progressBar = UploadingProgressBar(context).apply {
        // Turning off padding clipping on the row lets the bar, which is measured across the
        // padding and laid out at x=0, draw into the 16dp side padding.
        this@RecordItemView.clipToPadding = false
        // Hidden by default; as a GONE child it is skipped by measureChildren but is still
        // measured explicitly in onMeasure.
        visibility = View.GONE
        this@RecordItemView.addView(this)
    }

    /** The upload bar (progressBar), as the list adapter names it. */
    @JvmField val uploadProgressBar: UploadingProgressBar = progressBar

    /**
     * 初始化方法
     */
    init {
        // Match-parent width and wrap-content height; the real height comes from onMeasure.
        layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        setPadding(ViewUtils.dp(16), ViewUtils.dp(20), ViewUtils.dp(16), ViewUtils.dp(20))
        // Only when the app type is 3 does the row get outer margins and a rounded background
        // built from two palette colors; otherwise it gets a ripple background.
        if (AppContextProvider.getInstance().appType == 3) {
            // The 16dp side margins inset the card from the list edges, and the 4dp vertical
            // margins separate neighboring cards.
            setViewMargins(ViewUtils.dp(16), ViewUtils.dp(4), ViewUtils.dp(16), ViewUtils.dp(4))
            ViewUtils.setRoundedBackground(this, ViewUtils.dpToFloat(12), ViewUtils.dpDecimal(0.5), ViewUtils.colorOf(this, R.color.palette32), ViewUtils.colorOf(this, R.color.palette21))
        } else
            ViewUtils.applyRipple(this)
        // Both listeners receive the row view itself, so whatever record is set at click time can
        // be reached from them.
        ButtonFactory.setOnClick(this, ItemClickListener(this, context))
        setOnLongClickListener(ItemLongClickListener(this))
    }

    /**
     * 前置布局方法
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // titleText starts at the padding corner; each later row is placed from the bottom of the
        // one above plus its own top margin, so this order must be kept.
        ViewUtils.layoutAt(titleText, paddingLeft, paddingTop)
        ViewUtils.layoutWithGravity(dateText, paddingLeft, titleText.bottom + dateText.marginTop, Gravity.START)
        // durationText and previewText share the same top, dateText.bottom, so they form one row.
        ViewUtils.layoutWithGravity(durationText, paddingLeft, dateText.bottom + durationText.marginTop, Gravity.START)
        // END gravity puts the preview text on the same row as durationText, at the opposite edge.
        ViewUtils.layoutWithGravity(previewText, paddingLeft, dateText.bottom + previewText.marginTop, Gravity.END)
        // The bar sits flush with the bottom edge and starts at x=0, ignoring padding, to match
        // its full-width measurement.
        ViewUtils.layoutAt(progressBar, 0, measuredHeight - progressBar.measuredHeight)
    }

    /**
     * 重写测量逻辑
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures every child that is not GONE against the row's specs minus padding, ignoring
        // margins; the progress bar is measured again on the next lines.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // A negative used width cancels the padding that measureChildWithMargins subtracts: with
        // 16dp on each side the used width is -32dp, so the bar spans the full row width minus
        // only its own margins.
        val left = -paddingStart - paddingEnd
        measureChildWithMargins(progressBar, widthMeasureSpec, left, heightMeasureSpec, 0)
        // durationText shares a row with previewText, so only previewText's height is counted for
        // that row. The vertical padding alone is 40dp.
        setMeasuredDimension(
            widthMeasureSpec, View.resolveSize(
                paddingTop + paddingBottom +
                        ViewUtils.heightWithMargins(titleText) +
                        ViewUtils.heightWithMargins(dateText) +
                        ViewUtils.heightWithMargins(previewText),
                heightMeasureSpec
            )
        )
    }

    /**
     * 静态访问方法
     */
    companion object {
        /**
         * 弹出更多菜单
         */
        @JvmStatic
        fun showMoreMenu(view: RecordItemView) {
            val record = view.record
            // The menu opens only for a non-null record whose sentenceCount is 0 or 1; a null
            // record or any other count does nothing, and the analytics event is logged only when
            // the menu opens.
            if (record != null && record.sentenceCount == 0 || record != null && record.sentenceCount == 1) {
                // 触发分析
                Analytics.logEvent("files_home_more")
                // previewText is passed as the menu's anchor view.
                AppUtilsKt.showRecordMenu(view.previewText, view.record, view.viewModel, ItemMoreClickListener(view))
            }
        }

        /**
         * 获取事件模型
         */
        @JvmStatic
        fun viewModelOf(view: RecordItemView): MainViewModel = view.viewModel
    }
}
