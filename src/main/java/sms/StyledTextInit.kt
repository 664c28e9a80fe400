/*
 * Turns a text view into one NotCodeLayout choice: the given string resource, centred at 16sp in
 * the selected-tab colour, running the stored action on every tap.
 */
package sms

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cydetro.record.R
import kotlin.jvm.internal.Lambda
import views.color

/** A choice row of NotCodeLayout: its text, and the action a tap runs. */
class StyledTextInit(
    @JvmField val textRes: Int,
    @JvmField val action: () -> Unit,
) : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.gravity = Gravity.CENTER
        view.setText(textRes)
        view.textSize = 16f
        view.setTextColor(view.color(R.color.tab_text_select))
        view.setOnClickListener { action() }
    }
}
