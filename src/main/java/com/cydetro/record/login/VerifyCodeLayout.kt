/*
 * A full-screen SMS verification-code view group that creates its children in code, then measures
 * and positions them by hand. Properties initialize in declaration order, so the children exist
 * before init attaches a click listener to the whole layout, subscribes to the view model's
 * countdown and wires the loading icon. onMeasure must size getCodeButton before codeInput,
 * because the input's width is reduced by the button's width. onLayout then stacks the children,
 * each below the bottom of the one placed before it. toggleLoading switches the loading icon
 * between a spinning state and a forward arrow, using the icon's enabled flag as the state.
 */
package com.cydetro.record.login

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelLazy
import views.onClick
import com.cydetro.record.R
import com.cydetro.record.widget.LifecycleViewGroup
import app.langselect.GradientBackground
import app.util.setViewMargins as applyMargins
import systembars.StatusBarHelper
import views.bottomEdge
import views.color
import views.dp
import views.focusAndShowKeyboard
import views.fullHeight
import views.fullWidth
import views.placeView
import verify.HideKeyboardListener
import sms.BackClickListener as BackButtonClickListener
import verify.CountdownHandler
import sms.DividerStyle
import sms.LoadingIconStyle
import verify.GetCodeStyle
import verify.HintTextStyle
import app.home.FunctionObserverAdapter as LiveDataObserver
import verify.LoadingAnimatorInitializer
import verify.LoadingIconClickListener
import verify.ResendClickListener
import free.talent.sms.SmsCodeViewModel
import verify.TitleStyle
import views.view
import views.imageView
import views.textView

class VerifyCodeLayout(context: Context) : LifecycleViewGroup(context) {

    /**
     * The cast requires an activity context; any other context throws ClassCastException during
     * construction. The view model comes from the activity's store, so it is shared with other
     * SmsCodeViewModel users in that activity and outlives this view.
     */
    private val viewModelHolder = (context as ComponentActivity).let { activity ->
        ViewModelLazy(
            SmsCodeViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
    }
    val viewModel by viewModelHolder

    /**
     * The animator is built on first access, which happens only when toggleLoading first starts or
     * pauses it.
     */
    private val loadingAnimationHolder = lazy(LoadingAnimatorInitializer(this))
    private val loadingAnimation: ObjectAnimator by loadingAnimationHolder

    val backButton: AppCompatImageView  = imageView(dp(44), dp(44), init = BackButtonClickListener(this))
    val titleView: AppCompatTextView    = textView(init = TitleStyle)
    val subtitleView: AppCompatTextView = textView(init = ResendClickListener(this))
    /**
     * The theme wrapper applies the SmsCodeDefaultInput style at construction. The setters below
     * run afterwards and override that style's background, size and color. Inside apply, addView
     * resolves to this layout, so the input is added as its child.
     */
    val codeInput: AppCompatEditText    = AppCompatEditText(ContextThemeWrapper(context, R.style.SmsCodeDefaultInput)).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        applyMargins(dp(16), dp(38))
        setBackgroundColor(Color.TRANSPARENT)
        // Requests a phone-style numeric keypad for entering the code.
        inputType = InputType.TYPE_CLASS_PHONE
        textSize = 16f
        setTextColor(Color.WHITE)
        addView(this)
    }
    val getCodeButton: AppCompatTextView = textView(init = GetCodeStyle)
    val divider: View                    = view(ViewGroup.LayoutParams.MATCH_PARENT, dp(0.5), DividerStyle)
    val hintView: AppCompatTextView      = textView(init = HintTextStyle(context))
    val loadingIcon: AppCompatImageView  = imageView(dp(60), dp(60), init = LoadingIconStyle)

    init {
        background = GradientBackground(context.resources, R.drawable.bg_welcome, false)
        HideKeyboardListener(this).let { listener ->
            onClick(listener)
        }
        // Observes with this view as the lifecycle owner, so CountdownHandler only receives
        // countdown updates while this view's lifecycle is active.
        viewModel.countdown.observe(this, LiveDataObserver(CountdownHandler(this)))
        LoadingIconClickListener(this).let { listener ->
            loadingIcon.onClick(listener)
        }
    }

    /**
     * Each child's vertical position reads the bottom of a child placed earlier in this method.
     * Reordering these calls would use stale bounds from the previous pass. For example, if
     * titleView ends at 300 and subtitleView has a top margin of 12, subtitleView starts at 312.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 设置返回按钮的位置，放在左上角
        backButton.placeView(
            posX = backButton.layoutParams?.run { (this as? MarginLayoutParams)?.leftMargin ?: 0 } ?: 0,
            posY = backButton.layoutParams?.run { (this as? MarginLayoutParams)?.topMargin ?: 0 } ?: 0,
            gravity = Gravity.START
        )

        // 设置标题文本的位置，放在返回按钮的下方
        titleView.placeView(
            posX = titleView.layoutParams?.run { (this as? MarginLayoutParams)?.leftMargin ?: 0 } ?: 0,
            posY = backButton.bottom + (titleView.layoutParams?.run { (this as? MarginLayoutParams)?.topMargin ?: 0 } ?: 0),
            gravity = Gravity.START
        )

        // 设置副标题文本的位置，放在标题文本的下方
        subtitleView.placeView(
            posX = subtitleView.layoutParams?.run { (this as? MarginLayoutParams)?.leftMargin ?: 0 } ?: 0,
            posY = titleView.bottom + (subtitleView.layoutParams?.run { (this as? MarginLayoutParams)?.topMargin ?: 0 } ?: 0),
            gravity = Gravity.START
        )

        // 设置验证码输入框的位置，放在副标题文本的下方
        codeInput.placeView(
            posX = codeInput.layoutParams?.run { (this as? MarginLayoutParams)?.leftMargin ?: 0 } ?: 0,
            posY = subtitleView.bottom + (codeInput.layoutParams?.run { (this as? MarginLayoutParams)?.topMargin ?: 0 } ?: 0),
            gravity = Gravity.START
        )

        // 设置“获取验证码”按钮的位置，放在验证码输入框的右侧
        getCodeButton.placeView(
            posX = getCodeButton.layoutParams?.run { (this as? MarginLayoutParams)?.rightMargin ?: 0 } ?: 0,
            posY = codeInput.bottomEdge() - getCodeButton.fullHeight(),
            gravity = Gravity.END
        )

        // 设置分隔线的位置，放在验证码输入框的下方
        divider.placeView(
            posX = divider.layoutParams?.run { (this as? MarginLayoutParams)?.leftMargin ?: 0 } ?: 0,
            posY = codeInput.bottom + (divider.layoutParams?.run { (this as? MarginLayoutParams)?.topMargin ?: 0 } ?: 0),
            gravity = Gravity.START
        )

        // 设置提示文本的位置，放在分隔线的下方
        hintView.placeView(
            posX = hintView.layoutParams?.run { (this as? MarginLayoutParams)?.leftMargin ?: 0 } ?: 0,
            posY = divider.bottom + (hintView.layoutParams?.run { (this as? MarginLayoutParams)?.topMargin ?: 0 } ?: 0),
            gravity = Gravity.START
        )

        // 设置加载图标的位置，放在整个布局的右下角
        loadingIcon.placeView(
            posX = loadingIcon.layoutParams?.run { (this as? MarginLayoutParams)?.rightMargin ?: 0 } ?: 0,
            posY = (b - t) - loadingIcon.measuredHeight - (loadingIcon.layoutParams?.run { (this as? MarginLayoutParams)?.bottomMargin ?: 0 } ?: 0),
            gravity = Gravity.END
        )
    }

    /**
     * Focuses the input as soon as the screen is in a window, so the user can type the code
     * without tapping the field first.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        codeInput.focusAndShowKeyboard()
    }

    /**
     * Restores light system bars on the host window when this screen is removed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? Activity)?.window?.let { window ->
            StatusBarHelper.setLightBars(window, lightStatus = true)
            // On API 27 and above, the light status and navigation flags are also OR-ed into the
            // decor view's existing flags, and the navigation bar is set to white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                window.navigationBarColor = color(R.color.white)
            }
        }
    }

    /**
     * Children are measured against the parent's specs. Margins are counted only for the three
     * children measured with measureChildWithMargins.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(backButton, widthMeasureSpec, heightMeasureSpec)
        measureChild(titleView, widthMeasureSpec, heightMeasureSpec)
        // Must run before codeInput is measured, since fullWidth reads this button's measured
        // size.
        measureChild(getCodeButton, widthMeasureSpec, heightMeasureSpec)
        measureChildWithMargins(subtitleView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        // 输入框的宽度要给右侧的“获取验证码”按钮留出空间
        measureChildWithMargins(codeInput, widthMeasureSpec, getCodeButton.fullWidth(), heightMeasureSpec, 0)
        measureChildWithMargins(divider, widthMeasureSpec, 0, heightMeasureSpec, 0)
        measureChild(hintView, widthMeasureSpec, heightMeasureSpec)
        measureChild(loadingIcon, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /** VerifyLoginTask's spinner toggle. */
    fun toggleLoading() = toggleLoading(this)

    companion object {
        // The icon's enabled flag records which state is showing. When enabled, the icon is idle;
        // a toggle shows the loading image, starts the animator and disables the icon. The next
        // toggle shows the arrow, resets rotation to 0, pauses the animator and re-enables the
        // icon.
        fun toggleLoading(
            layout: VerifyCodeLayout,
        ) {
            layout.run {
                if (loadingIcon.isEnabled) {
                    loadingIcon.setImageResource(R.drawable.ic_loading_in_icon)
                    loadingAnimation.start()
                } else {
                    loadingIcon.setImageResource(R.drawable.ic_fab_forward)
                    // Resets the angle so the arrow is drawn unrotated, whatever rotation the icon
                    // had when loading stopped.
                    loadingIcon.rotation = 0f
                    loadingAnimation.pause()
                }
                // Flipped after the branch, so the check above always sees the state from before
                // this call.
                loadingIcon.isEnabled = !loadingIcon.isEnabled
            }
        }
    }
}
