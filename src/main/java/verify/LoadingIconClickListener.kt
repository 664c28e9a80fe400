/*
 * Starts the login with the code in the field when the forward button is tapped.
 */
package verify

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydetro.record.login.VerifyCodeLayout
import free.talent.sms.VerifyLoginTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/** VerifyCodeLayout's forward button: logs in with the code typed (VerifyLoginTask). */
class LoadingIconClickListener(@JvmField val layout: VerifyCodeLayout) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        val code = layout.codeInput.text?.toString()?.trim().orEmpty()
        // The text is trimmed first, so an empty or all-blank entry ends here. Otherwise the
        // layout's context must be a LifecycleOwner, whose lifecycleScope runs the login and
        // cancels it when that lifecycle is destroyed.
        if (code.isEmpty()) return
        (layout.context as LifecycleOwner).lifecycleScope.launch {
            VerifyLoginTask(layout, code).execute()
        }
    }
}
