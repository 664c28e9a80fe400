/*
 * Acts as a no-argument callback that shows the remaining cooldown. Once the cooldown has ended,
 * it starts SendCodeAction in the context's lifecycle scope, and that action checks the cooldown
 * again.
 */
package free.talent.sms

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydetro.record.R
import com.cydetro.record.login.NotCodeLayout
import kotlinx.coroutines.launch
import views.showToast

class SendCodeHandler(
    private val layout: NotCodeLayout,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val remainingTime = layout.viewModel.remainingSeconds()
        if (remainingTime > 0) {
            val message = context.getString(R.string.enter_code_huawei, layout.viewModel.remainingSeconds())
            showToast(message)
        } else {
            (context as LifecycleOwner).lifecycleScope.launch {
                SendCodeAction(layout).execute()
            }
        }
    }
}
