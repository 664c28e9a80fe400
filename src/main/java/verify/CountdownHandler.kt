/*
 * Called with each countdown value to set the code button's text and whether it can be tapped.
 */
package verify

import com.cydetro.record.R
import com.cydetro.record.login.VerifyCodeLayout
import kotlin.jvm.internal.Lambda

/**
 * SmsCodeViewModel's countdown on VerifyCodeLayout: the seconds left while it counts (-1 when it
 * does not), then "get code again", which a tap takes to the resend sheet.
 */
class CountdownHandler(@JvmField val layout: VerifyCodeLayout) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(seconds: Int?) {
        val button = layout.getCodeButton
        // 0 still counts as counting: it shows 0 and the button stays disabled. null or any
        // negative value re-enables the button. For example, 59 fills the countdown text with 59.
        if (seconds != null && seconds >= 0) {
            button.text = layout.context.getString(R.string.sms_countdown, seconds)
            button.isEnabled = false
        } else {
            button.setText(R.string.getCodeAgain)
            button.isEnabled = true
        }
    }
}
