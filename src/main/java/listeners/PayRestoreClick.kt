/*
 * Runs the status check in the activity's lifecycleScope. It is bracketed by onSetup and then
 * exactly one of onCleanup or onTeardown, as PayConfirmClick is, but with no payment step.
 */
package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cydetro.record.subscription.PayGuideActivity
import kotlinx.coroutines.launch

/**
 * The pay page's restore: asks the server whether this device is VIP (which sets VipManager from the answer).
 * VIP closes the page; not VIP, or no answer, shows the failure toast.
 */
class PayRestoreClick(private val activity: PayGuideActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            activity.onSetup()
            val vip = try {
                activity.isVip()
            } catch (e: Exception) {
                // An exception is treated the same as not VIP.
                false
            }
            if (vip) activity.onCleanup() else activity.onTeardown()
        }
    }
}
