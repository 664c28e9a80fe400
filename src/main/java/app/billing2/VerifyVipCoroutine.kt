/*
 * Fetches the user's payment status and sets VipManager from it. A null api changes nothing, and
 * an unsuccessful reply keeps the current flag. Any thrown error sets VIP to false.
 */
package app.billing2

import com.cydetro.common.BaseModel

suspend fun VerifyVipCoroutine(api: PaymentApi?) {
    try {

        var payment: BaseModel<UserPaymentStatus>? = null
        if(api != null){
            payment = api.getPaymentStatus()
        }
        else{
            return
        }

        if(payment != null){
            if (payment.isSuccess) {
                val isVip = payment.data?.isVip == true
                VipManager.setVip(isVip)
            }
        }
    } catch (e: Throwable) {
        VipManager.setVip(false)
    }
}
