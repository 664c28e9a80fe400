/*
 * Styles NotCodeLayout's cancel row as centred text in the secondary colour, and closes the sheet
 * through the layout's dismissCallback when it is tapped.
 */
package sms

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cydetro.record.R
import com.cydetro.record.login.NotCodeLayout
import kotlin.jvm.internal.Lambda
import views.color
import views.dp

/** NotCodeLayout's last row: closes the sheet. */
class CancelRowInit(@JvmField val layout: NotCodeLayout) : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.gravity = Gravity.CENTER
        // Only the bottom gets padding (15dp), which lifts the text off the sheet's lower edge.
        view.setPadding(0, 0, 0, 15.dp)
        view.setText(R.string.dialog_cancel)
        view.textSize = 16f
        view.setTextColor(view.color(R.color.text_secondary))
        view.setOnClickListener { layout.dismissCallback() }
    }
}
