/*
 * Asks the activity's PaymentApi to sign an agreement for one product and saves the returned sign
 * parameter in TokenManager on the main thread.
 */
package app.billing2

import app.util.getApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipSyncAction(
    private val activity: VipActivity,
    private val productId: String,
) {

    suspend operator fun invoke() {
        val response = activity.getApiService().signAlipayAgreement(
            productId,
            "VIP",
            "tecent"
        )
        // Code 1004 clears VIP state, the stored token and the signed-in account instead of saving
        // anything.
        if (response.code == 1004) {
            withContext(Dispatchers.Main) {
                VipManager.setVip(false)
                TokenManager.clear(getApplication())
                AccountProvider.signOut(getApplication())
            }
            return
        }

        val data = response.data
        // A null data or signParam returns without changing stored state.
        val signParam = data?.signParam ?: return

        withContext(Dispatchers.Main) {
            TokenManager.save(getApplication(), signParam)
        }
    }

}
