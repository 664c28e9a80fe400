/*
 * Builds a phone-number entry screen as a custom ViewGroup: a back icon, title, tip line, phone
 * field, divider, action line and loading icon, all created during construction. onMeasure sizes
 * each child, narrowing the phone field by the tip's width so both share one row. onLayout then
 * stacks the rows downward from the back icon, with the field on the tip's row and the loading
 * icon pinned to the bottom end. toggle uses the loading icon's enabled flag as its only state,
 * switching between a spinning image and an idle one.
 */
package com.cydetro.record.login

import androidx.core.view.WindowCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import buttons.ButtonFactory
import views.ViewUtils
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import widgets.ToastUtils
import app.langselect.GradientBackground
import app.util.setViewMargins
import sms.BackClickListener
import sms.DividerStyle
import sms.LoadingIconClickListener
import sms.LoadingIconStyle
import free.talent.sms.SmsCodeViewModel
import sms.HideKeyboardListener
import sms.TipTextSetter
import sms.TitleTextStyle
import sms.ActionTextStyle
import sms.LoadingAnimationInitializer
import com.cydetro.record.R

class FetchCodeLayout(context: Context) : ViewGroup(context) {
    /**
     * The cast runs when the delegate is created during construction, so a context that is not a
     * ComponentActivity fails at once; the model is scoped to that activity and shared with its
     * other views.
     */
    val viewModel: SmsCodeViewModel by (context as ComponentActivity).viewModels()
    private val backBtn = ToastUtils.createIcon(this, ViewUtils.dp(44), ViewUtils.dp(44), BackClickListener(this))
    private val titleTv = ToastUtils.createTextView(this, 0, 0, TitleTextStyle, 7)
    private val tipTv = ToastUtils.createTextView(this, 0, 0, TipTextSetter(this), 7)
    private val phoneEt = AppCompatEditText(ContextThemeWrapper(context, R.style.text_history_details)).apply {
        // A width of -1 means MATCH_PARENT and a height of -2 means WRAP_CONTENT.
        // MarginLayoutParams is needed because onMeasure measures this field with margins.
        layoutParams = MarginLayoutParams(-1, -2)
        setViewMargins(left = ViewUtils.dp(18), right = ViewUtils.dp(16))
        setBackgroundColor(Color.TRANSPARENT)
        inputType = InputType.TYPE_CLASS_PHONE
        textSize = 16f
        setTextColor(Color.WHITE)
        // Inside apply, addView resolves to the enclosing layout, so the field joins the children
        // during property initialization, between the tip and the divider.
        addView(this)
    }
    private val lineView = ToastUtils.createDivider(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp(0.5), DividerStyle, this)
    private val actionTv = ToastUtils.createTextView(this, 0, 0, ActionTextStyle, 7)
    private val loadingIcon = ToastUtils.createIcon(this, ViewUtils.dp(60), ViewUtils.dp(60), LoadingIconStyle)
    /**
     * The animator is created lazily, on the first toggle, and is reused for every later start and
     * pause.
     */
    private val loadingAnimation: ObjectAnimator by lazy(LoadingAnimationInitializer(this))

    init {
        background = GradientBackground(context.resources, 2131230846, false)
        ButtonFactory.setOnClick(this, HideKeyboardListener(this))
        ButtonFactory.setOnClick(loadingIcon, LoadingIconClickListener(this))
    }

    /** FetchCodeTask's names for the action line, the phone field and the spinner toggle. */
    val actionView get() = actionTv
    val codeInput get() = phoneEt
    val loadingView get() = loadingIcon
    /**
     * Delegates to the companion toggle with this layout.
     */
    fun toggleLoading() = toggle(this)

    companion object {

        // Starts or stops the loading spinner, then flips the icon's enabled state.
        fun toggle(view: FetchCodeLayout) = with(view.loadingIcon) {
            // Enabled means idle, so a tap on an enabled icon starts the spinner. While the icon
            // is disabled and spinning, Android does not pass its taps to the click listener.
            if (isEnabled) {
                setImageResource(2131230915)
                view.loadingAnimation.start()
            } else {
                setImageResource(2131230969)
                // Clears the angle left by the paused animation so the idle image is drawn
                // upright.
                rotation = 0f
                view.loadingAnimation.pause()
            }
            isEnabled = !isEnabled
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Returns without changing any window settings if the context is not an Activity.
        val window = (context as? Activity)?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= 23) {
            // Setting the value to 0 clears every system UI visibility flag on the decor view.
            window.decorView.systemUiVisibility = 0
        }
        window.navigationBarColor = Color.TRANSPARENT
        ViewUtils.showKeyboard(phoneEt)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(backBtn, widthMeasureSpec, heightMeasureSpec)
        measureChild(titleTv, widthMeasureSpec, heightMeasureSpec)
        measureChild(tipTv, widthMeasureSpec, heightMeasureSpec)
        // tipTv was measured on the line above, so its width is known here and is passed as used
        // width; the field gets the rest of the row.
        measureChildWithMargins(phoneEt, widthMeasureSpec, ViewUtils.widthOf(tipTv), heightMeasureSpec, 0)
        measureChildWithMargins(lineView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        measureChild(actionTv, widthMeasureSpec, heightMeasureSpec)
        measureChild(loadingIcon, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Each following placement reads the bottom or right edge of a view placed before it, so
        // these calls must keep this order.
        ViewUtils.placeView(backBtn, backBtn.marginLeft, backBtn.marginTop, Gravity.START)
        ViewUtils.placeView(
            titleTv,
            titleTv.marginLeft,
            backBtn.bottom + titleTv.marginTop,
            Gravity.START,
        )
        ViewUtils.placeView(
            tipTv,
            tipTv.marginLeft,
            titleTv.bottom + tipTv.marginTop,
            Gravity.START,
        )
        ViewUtils.placeView(
            phoneEt,
            tipTv.right + phoneEt.marginLeft,
            ViewUtils.bottomOf(tipTv) - ViewUtils.heightOf(phoneEt),
            Gravity.START,
        )
        ViewUtils.placeView(
            lineView,
            lineView.marginLeft,
            tipTv.bottom + lineView.marginTop,
            Gravity.START,
        )
        ViewUtils.placeView(
            actionTv,
            actionTv.marginLeft,
            lineView.bottom + actionTv.marginTop,
            Gravity.START,
        )
        ViewUtils.placeView(
            loadingIcon,
            loadingIcon.marginRight,
            bottom - top - loadingIcon.measuredHeight - loadingIcon.marginBottom,
            Gravity.END,
        )
    }
}
