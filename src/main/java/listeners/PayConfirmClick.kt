/*
 * Runs the pay flow in the activity's lifecycleScope, tying it to the page's lifecycle. onSetup
 * comes first, then exactly one of onCleanup or onTeardown follows the checkout's outcome. The
 * product is read when the click happens.
 */
package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.billing2.PayChecker
import com.cydetro.record.subscription.PayGuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subscription.ProductIds

/**
 * The pay page's confirm: pays the page's product with Alipay, then has the server confirm the order
 * (VipActivity.requestVip), then asks it for the VIP status (VipActivity.isVip, which sets VipManager). Paid and
 * confirmed closes the page; anything else shows the failure toast.
 */
class PayConfirmClick(private val activity: PayGuideActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no vipLayout, or no product chosen in it, the default product is paid.
        val product = activity.vipLayout?.currentProductId ?: ProductIds.DEFAULT
        activity.lifecycleScope.launch {
            activity.onSetup()
            // The && chain stops at the first false: an unpaid order never reaches requestVip, and
            // a refused confirmation never reaches isVip.
            val paid = try {
                // payV2 blocks while Alipay runs, so the checkout is off the main thread.
                withContext(Dispatchers.IO) { PayChecker.queryPayResult(activity, product.id) && activity.requestVip() && activity.isVip() }
            } catch (e: Exception) {
                // Any exception in the chain counts as not paid, so the failure path runs.
                false
            }
            if (paid) activity.onCleanup() else activity.onTeardown()
        }
    }
}
