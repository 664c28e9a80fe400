/*
 * Fills its parent with an empty-state page: an icon 175dp high placed about a third of the way
 * down the free space, with a hint text directly below. The hint fades in and out through a
 * repeating alpha animation while the view is attached and showHint is true. setHintShown turns
 * this on or off, and detaching cancels the animation. A second observer receives the view model's
 * currentRecord changes with this layout as owner.
 */
package com.cydetro.record.audio.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.viewModels
import com.cydetro.record.R
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.widget.LifecycleViewGroup
import app.util.setViewMargins
import recording.RecordState
import views.imageView
import views.textView
import views.ViewUtils
import viewparts.EmptyHintAnimation
import viewparts.EmptyIconInit
import app.recorder.ui.ObserverFunctionWrapper
import viewparts.EmptyPageVisibility
import viewparts.EmptyTextInit
import app.home.ContextRepositoryProvider
import kotlin.math.roundToInt

/**
 * 录制空白布局类
 */
class RecordingEmptyLayout(context: Context) : LifecycleViewGroup(context) {
    /**
     * 视图模型
     */
    private val viewModel: MainViewModel by run {
        // Activity-scoped MainViewModel, fetched lazily; the cast requires a ComponentActivity
        // context.
        val factoryProducer = ContextRepositoryProvider(context)
        val activity = getContext() as ComponentActivity
        activity.viewModels<MainViewModel>(factoryProducer = factoryProducer)
    }

    /**
     * Created on the first attach while the hint is shown and reused on later attaches; null until
     * then.
     */
    private var hintAnimator: ObjectAnimator? = null

    /**
     * 标签
     */
    private var showHint = true

    /**
     * 图标视图
     */
    private val emptyIcon: AppCompatImageView = imageView(-1, ViewUtils.dp(175), init = EmptyIconInit)

    /**
     * 文本
     */
    private val hintText: AppCompatTextView = textView(-1, -2, init = EmptyTextInit)

    /**
     * 初始化
     */
    init {
        // Matches the parent in both directions, with 16dp side margins.
        layoutParams = ViewGroup.MarginLayoutParams(-1, -1)
        setViewMargins(left = ViewUtils.dp(16), right = ViewUtils.dp(16))
        RecordState.recordingState.observe(this, ObserverFunctionWrapper(EmptyHintAnimation(this)))
        viewModel.currentRecord.observe(this, ObserverFunctionWrapper(EmptyPageVisibility(this)))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The fade is set up only when the hint should show; otherwise no animator is created on
        // this attach.
        if (showHint) {
            val text: TextView = hintText
            // 更新
            text.setText(R.string.main_tap_record_now)
            // 获取
            var animator = hintAnimator
            // Reusing an existing animator keeps a single animator per view across repeated attach
            // and detach.
            if (animator == null) {
                // Alpha goes from 0 to 1 and back to 0 over 2400ms, peaking at about 1200ms; a
                // repeat count of -1 is ValueAnimator.INFINITE, so the animation runs until
                // cancelled.
                animator = ObjectAnimator.ofFloat(text, "alpha", 0f, 1f, 0f)
                animator.duration = 2400
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.repeatCount = -1
            }
            // 设置
            hintAnimator = animator
            // 启动
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The fade starts again on the next attach.
        hintAnimator?.cancel()
    }

    /** Shows the hint and lets it fade, or stops the fade and hides it (EmptyHintAnimation). */
    fun setHintShown(shown: Boolean) {
        showHint = shown
        // INVISIBLE rather than GONE keeps the text's space, so the icon position computed in
        // onLayout does not shift.
        hintText.visibility = if (shown) VISIBLE else INVISIBLE
        // A restart needs both attachment and an animator left by an earlier attach with the hint
        // shown; otherwise the fade begins at the next attach.
        if (!shown) hintAnimator?.cancel() else if (isAttachedToWindow) hintAnimator?.start()
    }

    /**
     * 绑定布局方法：图标放在剩余高度约三分之一处，文本紧随其下
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // iconHeight is the height left after the icon and its margins, not the icon's own height.
        val iconHeight = bottom - top - ViewUtils.heightWithMargins(emptyIcon)
        // The icon's top is a third of the space left after both views: a 1000px layout with a
        // 300px icon and a 100px hint gives round((700 - 100) * 0.33) = 198.
        ViewUtils.layoutAt(emptyIcon, 0, ((iconHeight - ViewUtils.heightWithMargins(hintText)) * 0.33).roundToInt())
        ViewUtils.layoutAt(hintText, 0, emptyIcon.bottom)
    }

    /**
     * 预写测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured against the layout's own specs minus padding, which resolves the
        // icon's fixed 175dp height and the hint's wrap-content height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}
