/*
 * Styles FetchCodeLayout's title as white 24sp text at weight 700, with 18dp side margins and 24dp
 * above it.
 */
package sms

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.util.applyFontWeight
import app.util.setViewMargins
import com.cydetro.record.R
import kotlin.jvm.internal.Lambda
import views.dp

/** FetchCodeLayout's title under the back arrow. */
object TitleTextStyle : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        // The 18dp start margin is shared with the country code, tip line and divider, so they
        // line up.
        view.setViewMargins(left = 18.dp, top = 24.dp, right = 18.dp)
        view.setText(R.string.sms_login_title)
        view.textSize = 24f
        view.applyFontWeight(700)
        view.setTextColor(Color.WHITE)
    }
}
