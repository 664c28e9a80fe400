/*
 * Reads the trimmed phone text and, if any is left, runs FetchCodeTask for it in a coroutine tied
 * to the activity's lifecycle scope.
 */
package sms

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydetro.record.login.FetchCodeLayout
import free.talent.sms.FetchCodeTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/** FetchCodeLayout's forward button: asks for a code for the number typed (FetchCodeTask). */
class LoadingIconClickListener(@JvmField val layout: FetchCodeLayout) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        val phone = layout.codeInput.text?.toString()?.trim().orEmpty()
        // Text of only spaces, such as "  ", trims to empty, so the tap does nothing.
        if (phone.isEmpty()) return
        (layout.context as LifecycleOwner).lifecycleScope.launch {
            FetchCodeTask(layout, phone).execute()
        }
    }
}
