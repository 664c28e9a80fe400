/*
 * Styles NotCodeLayout's middle text as centred 14sp tips in the secondary colour, with 20dp
 * padding at each side and 16dp below.
 */
package sms

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cydetro.record.R
import kotlin.jvm.internal.Lambda
import views.color
import views.dp

/** NotCodeLayout's second row: what to check before asking again. */
object FooterInit : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.setPadding(20.dp, 0, 20.dp, 16.dp)
        view.gravity = Gravity.CENTER
        view.setText(R.string.sms_not_received_tips)
        view.textSize = 14f
        view.setTextColor(view.color(R.color.text_secondary))
    }
}
