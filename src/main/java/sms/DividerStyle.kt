/*
 * Colours a line view white at 40% opacity (alpha 102 of 255), with the same 18dp and 16dp side
 * margins as the hint line.
 */
package sms

import android.graphics.Color
import android.view.View
import app.util.setViewMargins
import kotlin.jvm.internal.Lambda
import views.dp

/** The line under the phone or code field of the SMS login pages. */
object DividerStyle : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        view.setViewMargins(left = 18.dp, top = 8.dp, right = 16.dp)
        view.setBackgroundColor(Color.argb(102, 255, 255, 255))
    }
}
