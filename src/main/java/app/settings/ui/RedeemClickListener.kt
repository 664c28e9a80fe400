/*
 * Redeems the code typed into the dialog. A blank entry just shows a toast; otherwise the server
 * redeems the code, and VIP is granted only if the payment status then reports VIP.
 */
package app.settings.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.billing2.VipManager
import app.payment.ApiClients
import widgets.ToastUtils.showToast
import com.cydetro.record.R
import com.cydetro.record.home.MainActivity
import com.cydetro.record.more.ui.RedeemCodeLayout
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RedeemClickListener(@JvmField val layout: RedeemCodeLayout, @JvmField val view: TextView) :
        Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = layout.context
        val code = layout.codeInput.text?.toString()?.trim()
        if (!code.isNullOrBlank()) {
            // The context must be a MainActivity, and its lifecycle scope cancels the request and
            // the toast when the activity is destroyed.
            val mainActivity = context as MainActivity
            mainActivity.lifecycleScope.launch(SilentExceptionHandler(CoroutineExceptionHandler.Key)) {
                val redeemResult = ApiClients.vipApi.redeemOfferCode(code)
                val statusResult = ApiClients.vipApi.getPaymentStatus()
                // A successful redeem still counts as a failure when the status data is null or
                // not VIP.
                if (redeemResult.isSuccess() && statusResult.data?.isVip() == true) {
                    showToast(mainActivity, R.string.me_redeem_success)
                    VipManager.setVip(true)
                } else {
                    showToast(mainActivity, R.string.me_redeem_failed)
                }
            }
            // Runs right after the launch, so the dialog closes before either network call
            // returns.
            layout.dismissCallback()
        } else {
            showToast(this.view, R.string.no_name_toast)
        }
    }
}
