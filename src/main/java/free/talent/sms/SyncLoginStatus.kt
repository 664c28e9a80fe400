/*
 * Reads the user's payment status and stores the VIP flag. A failed response leaves the flag as it
 * was, and missing data counts as not VIP.
 */
package free.talent.sms

import app.billing2.UserPaymentStatus
import app.billing2.VipManager
import app.payment.ApiClients

class SyncLoginStatus {

    suspend fun execute() {
        val api = ApiClients.vipApi
        val response = api.getPaymentStatus()
        if (response.isSuccess()) {
            val data = response.data as UserPaymentStatus?
            VipManager.setVip(data != null && data.isVip)
        }
    }
}
