/*
 * Styles NotCodeLayout's title as centred 18sp text in the primary colour at weight 700. It has
 * 20dp of padding on three sides and 8dp below, so the tips that follow sit close under it.
 */
package sms

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.util.applyFontWeight
import com.cydetro.record.R
import kotlin.jvm.internal.Lambda
import views.color
import views.dp

/** NotCodeLayout's first row: the sheet's question. */
object HeaderInit : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.setPadding(20.dp, 20.dp, 20.dp, 8.dp)
        view.gravity = Gravity.CENTER
        view.setText(R.string.sms_not_received_title)
        view.textSize = 18f
        view.applyFontWeight(700)
        view.setTextColor(view.color(R.color.text_primary))
    }
}
