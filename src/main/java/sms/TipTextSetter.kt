/*
 * Styles the country-code label at the start of the phone row as white 16sp text with a 40dp top
 * margin, and passes taps on it to codeInput as a focus request.
 */
package sms

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.util.setViewMargins
import com.cydetro.record.R
import com.cydetro.record.login.FetchCodeLayout
import kotlin.jvm.internal.Lambda
import views.dp

/** The country code in front of FetchCodeLayout's phone field (the field takes the rest of the row). */
class TipTextSetter(@JvmField val layout: FetchCodeLayout) : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        // The 18dp start margin lines the label up with the title, the tip line and the divider.
        view.setViewMargins(left = 18.dp, top = 40.dp)
        view.text = layout.context.getString(R.string.sms_phone_prefix)
        view.textSize = 16f
        view.setTextColor(Color.WHITE)
        // A tap on the code goes to the field next to it.
        view.setOnClickListener { layout.codeInput.requestFocus() }
    }
}
