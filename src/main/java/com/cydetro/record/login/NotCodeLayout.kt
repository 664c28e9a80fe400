/*
 * Stacks five full-width rows vertically: a header, a footer, a resend row using SendCodeHandler,
 * a fetch-code row using PhoneInputInit, and a cancel row. All five are created in init, in that
 * order. onMeasure gives this layout a height equal to the sum of the children's heights plus
 * margins, limited by the parent's spec. onLayout places each child directly below the previous
 * one, starting at y = 0.
 */
package com.cydetro.record.login

import views.ViewUtils
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.children
import android.content.Context
import android.view.View
import android.view.ViewGroup
import widgets.ToastUtils
import rating.DefaultDismissCallback
import sms.FooterInit
import sms.HeaderInit
import sms.PhoneInputInit
import sms.CancelRowInit
import free.talent.sms.SendCodeHandler
import free.talent.sms.SmsCodeViewModel
import sms.StyledTextInit
import com.cydetro.record.R

class NotCodeLayout(context: Context) : ViewGroup(context) {
    /**
     * Can be replaced by callers. Until then it holds DefaultDismissCallback.
     */
    var dismissCallback: () -> Unit = DefaultDismissCallback
    val viewModel: SmsCodeViewModel by (context as ComponentActivity).viewModels()

    init {
        ToastUtils.createText(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, HeaderInit)
        ToastUtils.createText(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, FooterInit)
        ToastUtils.createText(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp(50), StyledTextInit(
            R.string.not_received2,
            SendCodeHandler(this, context),
        ))
        ToastUtils.createText(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp(50), StyledTextInit(
            R.string.fetch_code,
            PhoneInputInit(context, this),
        ))
        ToastUtils.createText(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp(65), CancelRowInit(this))
        // MarginLayoutParams are needed so a parent that measures with margins can read them. The
        // WRAP_CONTENT height lets onMeasure's summed height apply.
        layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    companion object {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.forEach { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }
        // resolveSize clamps the sum to the spec. For example, rows totalling 300 px under AT_MOST
        // 1000 give 300, while EXACTLY 500 gives 500.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(children.sumOf(ViewUtils::heightWithMargins), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var currentY = 0
        children.forEach {
            ViewUtils.placeViewAt(it, 0, currentY)
            // Uses the same heightWithMargins as onMeasure, so the rows fill exactly the measured
            // height.
            currentY += ViewUtils.heightWithMargins(it)
        }
    }
}
