/*
 * Styles the hint text view. There is one instance per context, because the hint string is read
 * from the context it was made with.
 */
package verify

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.util.setViewMargins
import com.cydetro.record.R
import kotlin.jvm.internal.Lambda
import views.dp

/** The hint under VerifyCodeLayout's code line. */
class HintTextStyle(@JvmField val context: Context) : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.setViewMargins(left = 18.dp, top = 12.dp, right = 16.dp)
        view.text = context.getString(R.string.sms_code_hint)
        view.textSize = 13f
        // An alpha of 153 out of 255 gives white at 60% opacity.
        view.setTextColor(Color.argb(153, 255, 255, 255))
    }
}
