/*
 * Builds the recording control bar: an amplitude strip across the top with timerText over it, then
 * a row of backIcon, stopIcon, pauseIcon, markIcon and translateIcon with a line of labels
 * beneath. The child views are created during construction, and the view model is the
 * activity-scoped MainViewModel, so the bar shares state with other views built on the same
 * activity. In init the bar observes two UsageStatsStore streams and three view model streams,
 * each with the bar as lifecycle owner and each handed the bar so callbacks can act on its
 * children. onLayout then places every child relative to pauseIcon, which is centered
 * horizontally.
 */
package com.cydetro.record.audio.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import androidx.activity.viewModels
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.language.TranslateLanguageLayout
import com.cydetro.record.widget.LifecycleViewGroup
import app.language.DismissAction
import recording.UsageStatsStore
import app.langselect.AppUtilsKt
import com.google.android.material.bottomsheet.BottomSheetDialog
import buttons.ButtonFactory
import views.imageView
import views.textView
import views.ViewUtils
import app.recorder.ui.ActionButtonInit
import viewparts.PausedLabelInit
import viewparts.FinishLabelInit
import app.recorder.ui.CountBadgeUpdater
import viewparts.TranslateLabelInit
import app.recorder.ui.EnableToggle
import app.home.ContextRepositoryProvider
import viewparts.MinimizeLabelInit
import viewparts.LanguageSelectListener
import app.recorder.ui.LanguageSupportVisibility
import app.recorder.ui.PauseButtonInit
import app.recorder.ui.ObserverFunctionWrapper
import app.recorder.ui.StopButtonInit
import app.recorder.ui.RecordButtonInit
import app.recorder.ui.RecordNameBinder
import app.recorder.ui.RecordingToggle
import viewparts.MarkLabelInit
import app.recorder.ui.SmallTextStyler
import viewparts.TimerLabelInit
import app.recorder.ui.TranslateButtonInit

/**
 * 功能栏视图
 */
class RecordFunctionBar(context: Context) : LifecycleViewGroup(context) {

    /**
     * 振幅视图
     */
    @JvmField val amplitudeView: DecibelAmplitudeView = DecibelAmplitudeView(context).apply {
        // Full width and a fixed 42dp height; the 14dp top padding set on the next line is reused
        // in onLayout to place timerText.
        layoutParams = ViewGroup.MarginLayoutParams(-1, ViewUtils.dp(42))
        setPadding(0, ViewUtils.dp(14), 0, ViewUtils.dp(8))
        // The view adds itself to the bar inside apply, so it is already a child when the property
        // finishes initializing, before init runs.
        this@RecordFunctionBar.addView(this)
    }

    /**
     * 暂停视图
     */
    @JvmField val pauseIcon: AppCompatImageView = imageView(init = PauseButtonInit.INSTANCE)

    /**
     * 返回视图
     */
    private val backIcon: AppCompatImageView = imageView(init = ActionButtonInit(this))

    /**
     * 左文本视图
     */
    private val labelTextStart: AppCompatTextView = textView(init = MinimizeLabelInit)

    /**
     * 文本视图
     */
    @JvmField val subtitleText: AppCompatTextView = textView(init = TimerLabelInit)

    /**
     * 结束视图
     */
    private val stopIcon: AppCompatImageView = imageView(init = StopButtonInit(this, context))

    /**
     * 底部文本视图
     */
    private val captionText: AppCompatTextView = textView(init = FinishLabelInit)

    /**
     * 标记视图
     */
    @JvmField val markIcon: AppCompatImageView = imageView(init = RecordButtonInit(this))

    /**
     * 标记文本视图
     */
    private val markText: AppCompatTextView = textView(init = MarkLabelInit)

    /**
     * 角标文本
     */
    @JvmField val badgeText: AppCompatTextView = textView(init = SmallTextStyler.INSTANCE)

    /**
     * 计时文本
     */
    @JvmField val timerText: AppCompatTextView = textView(init = PausedLabelInit)

    /**
     * 翻译视图
     */
    @JvmField val translateIcon: AppCompatImageView = imageView(init = TranslateButtonInit(this, context))

    /**
     * 翻译文本视图
     */
    @JvmField val translateText: AppCompatTextView = textView(init = TranslateLabelInit)

    /**
     * 视图模型
     */
    private val viewModel: MainViewModel by run {
        // The run block is evaluated during construction and yields the lazy delegate from
        // viewModels; the MainViewModel itself is fetched only on first access, which happens in
        // init below.
        val factoryProducer = ContextRepositoryProvider(context)
        // The cast throws ClassCastException during construction if the bar is built with a
        // context that is not a ComponentActivity.
        val activity = getContext() as ComponentActivity
        // viewModels scopes the model to the activity, so every view that asks the same activity
        // for MainViewModel this way gets the same instance.
        activity.viewModels<MainViewModel>(factoryProducer = factoryProducer)
    }

    /**
     * 初始化
     */
    init {
        // Width matches the parent and height is fixed at 118dp whatever the children measure,
        // with the top 42dp taken by amplitudeView.
        layoutParams = ViewGroup.MarginLayoutParams(-1, ViewUtils.dp(118))
        UsageStatsStore.recordNameChanged.observe(this, ObserverFunctionWrapper(RecordNameBinder(this)))
        UsageStatsStore.recordingChanged.observe(this, ObserverFunctionWrapper(RecordingToggle(this)))
        // This first read of viewModel creates or fetches the activity's MainViewModel.
        viewModel.languageSupport.observe(this, ObserverFunctionWrapper(LanguageSupportVisibility(this)))
        viewModel.translationVisible.observe(this, ObserverFunctionWrapper(EnableToggle(this)))
        viewModel.badgeCount.observe(this, ObserverFunctionWrapper(CountBadgeUpdater(this, context)))
    }

    /**
     * 无译文时显示语言选择对话框，否则切换译文显示状态
     */
    private fun showLanguagePicker() {
        // Nothing happens when no record is current.
        val record = viewModel.currentRecord.value ?: return
        // A record without a translation opens the language picker; a record that has one only
        // flips whether the translation is shown.
        if (record.translation == null) {
            // The listener is given the record and the bar to act on when a language is chosen.
            val onItemSelected = LanguageSelectListener(record, this)
            val dialog = BottomSheetDialog(context)
            val layout = TranslateLanguageLayout(context)
            layout.setOnItemSelected(onItemSelected)
            // DismissAction holds the dialog, which lets the layout close the sheet itself.
            layout.setDismissCallback(DismissAction(dialog))
            dialog.behavior.setState(3)
            // Peek height is the full screen height in pixels, so even the collapsed sheet can
            // show its whole content.
            dialog.behavior.setPeekHeight(context.resources.displayMetrics.heightPixels)
            dialog.setContentView(layout)
            ButtonFactory.showDialog(dialog, context)
        } else {
            val translationVisible = viewModel.translationVisible
            // A null value counts as hidden, so the first toggle sets it to true.
            if (translationVisible.value == true)
                AppUtilsKt.updateValue(translationVisible, false)
            else
                AppUtilsKt.updateValue(translationVisible, true)
        }
    }

    /**
     * 布局回调
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // amplitudeView sits at the origin, and its bottom becomes the top of the button row.
        ViewUtils.layoutAt(amplitudeView, 0, 0)
        // timerText is centered on a line dp(10) plus the strip's top padding below the top,
        // overlapping the strip: with the 14dp padding its center is 24dp down, so a 20dp-high
        // label spans 14dp to 34dp.
        ViewUtils.layoutWithGravity(timerText, 0, ViewUtils.dp(10) + amplitudeView.paddingTop - timerText.measuredHeight / 2, Gravity.CENTER_HORIZONTAL)
        // Order matters in this method: each later call reads the bounds of views placed before it
        // (pauseIcon, stopIcon, markIcon), so those must be laid out first.
        ViewUtils.layoutWithGravity(pauseIcon, 0, amplitudeView.bottom, Gravity.CENTER_HORIZONTAL)
        // subtitleText goes below pauseIcon; its vertical center is the line on which captionText,
        // labelTextStart, markText and translateText are all centered.
        ViewUtils.layoutWithGravity(subtitleText, 0, pauseIcon.bottom + subtitleText.marginTop, Gravity.CENTER_HORIZONTAL)
        // stopIcon ends at pauseIcon's left edge, subtracting its width including margins, and is
        // centered vertically on pauseIcon.
        ViewUtils.layoutWithGravity(stopIcon, ViewUtils.leftEdge(pauseIcon) - ViewUtils.widthWithMargins(stopIcon), ViewUtils.centerY(pauseIcon) - stopIcon.measuredHeight / 2, Gravity.START)
        // captionText is centered under stopIcon on subtitleText's center line; for example, a
        // stop center at x=100 with a 60px-wide caption gives a left edge of 70.
        ViewUtils.layoutFromLeft(captionText, ViewUtils.centerX(stopIcon) - captionText.measuredWidth / 2, ViewUtils.centerY(subtitleText) - captionText.measuredHeight / 2)
        // backIcon repeats the same step one slot further left, starting from stopIcon.left.
        ViewUtils.layoutWithGravity(backIcon, stopIcon.left - ViewUtils.widthWithMargins(backIcon), ViewUtils.centerY(stopIcon) - ViewUtils.halfHeight(backIcon), Gravity.START)
        ViewUtils.layoutWithGravity(labelTextStart, ViewUtils.centerX(backIcon) - ViewUtils.halfWidth(labelTextStart), ViewUtils.centerY(subtitleText) - ViewUtils.halfHeight(labelTextStart), Gravity.START)
        // markIcon starts at pauseIcon's right edge plus its own left margin, mirroring stopIcon
        // on the other side.
        ViewUtils.layoutWithGravity(markIcon, ViewUtils.rightEdge(pauseIcon) + markIcon.marginLeft, ViewUtils.centerY(pauseIcon) - ViewUtils.halfHeight(markIcon), Gravity.START)
        ViewUtils.layoutWithGravity(markText, ViewUtils.centerX(markIcon) - ViewUtils.halfWidth(markText), ViewUtils.centerY(subtitleText) - ViewUtils.halfHeight(markText), Gravity.START)
        // badgeText is pinned to markIcon's top-right corner: its right edge meets markIcon.right
        // and its top meets markIcon.top.
        ViewUtils.layoutWithGravity(badgeText, markIcon.right - badgeText.measuredWidth, markIcon.top, Gravity.START)
        // translateIcon continues the row to the right of markIcon, after its own left margin.
        ViewUtils.layoutWithGravity(translateIcon, markIcon.right + translateIcon.marginLeft, ViewUtils.centerY(markIcon) - ViewUtils.halfHeight(translateIcon), Gravity.START)
        ViewUtils.layoutWithGravity(translateText, ViewUtils.centerX(translateIcon) - ViewUtils.halfWidth(translateText), ViewUtils.centerY(subtitleText) - ViewUtils.halfHeight(translateText), Gravity.START)
    }

    /**
     * 静态访问方法
     */
    companion object {
        /**
         * 视图模型获取
         */
        @JvmStatic
        fun viewModelOf(bar: RecordFunctionBar): MainViewModel = bar.viewModel

        /**
         * 显示语言选择器
         */
        @JvmStatic
        fun showLanguagePicker(recordFunctionBar: RecordFunctionBar) = recordFunctionBar.showLanguagePicker()
    }
}
