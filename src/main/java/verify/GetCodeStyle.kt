/*
 * Styles the text view at the end of the code row: 16 dp right margin, 14 sp text, the
 * selected-tab colour, and a tap handler. One object serves every layout, as it keeps no state.
 */
package verify

import androidx.appcompat.widget.AppCompatTextView
import app.util.setViewMargins
import com.cydetro.record.R
import com.cydetro.record.login.VerifyCodeLayout
import kotlin.jvm.internal.Lambda
import views.color
import views.dp

/**
 * The end of VerifyCodeLayout's code row: the seconds until a new code may be sent, then "get code
 * again" (CountdownHandler), which opens the resend sheet.
 */
object GetCodeStyle : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.setViewMargins(right = 16.dp)
        view.textSize = 14f
        view.setTextColor(view.color(R.color.tab_text_select))
        // The tap finds the layout through the view's direct parent. If that parent is not a
        // VerifyCodeLayout, the tap does nothing.
        view.setOnClickListener { (view.parent as? VerifyCodeLayout)?.let { ResendClickListener.showSheet(it) } }
    }
}
