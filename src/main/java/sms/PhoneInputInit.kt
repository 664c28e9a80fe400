/*
 * Closes the sheet first, then finds the activity's ViewContainer and goes back one page when its
 * stack holds more than one.
 */
package sms

import android.app.Activity
import android.content.Context
import com.cydetro.record.R
import com.cydetro.record.home.ViewContainer
import com.cydetro.record.login.NotCodeLayout
import kotlin.jvm.internal.Lambda

/** NotCodeLayout's "use another phone number": the sheet closes and the phone page comes back. */
class PhoneInputInit(
    @JvmField val context: Context,
    @JvmField val layout: NotCodeLayout,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        layout.dismissCallback()
        // Without an Activity context, or without a container with that id, the only effect is
        // that the sheet closes.
        val container = (context as? Activity)?.findViewById<ViewContainer>(R.id.viewContainer) ?: return
        // The code page was pushed over the phone page (FetchCodeTask).
        if (container.viewStack.size > 1) container.showPrevious()
    }
}
