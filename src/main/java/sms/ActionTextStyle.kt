/*
 * Styles the hint line under the phone field with margins, the phone tip text at 14sp, and white
 * at about 70% opacity (alpha 178 of 255).
 */
package sms

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.util.setViewMargins
import com.cydetro.record.R
import kotlin.jvm.internal.Lambda
import views.dp

/** The line under FetchCodeLayout's field: what happens next; FetchCodeTask then reports there. */
object ActionTextStyle : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.setViewMargins(left = 18.dp, top = 12.dp, right = 16.dp)
        view.setText(R.string.sms_phone_tip)
        view.textSize = 14f
        view.setTextColor(Color.argb(178, 255, 255, 255))
    }
}
