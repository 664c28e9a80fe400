/*
 * Re-checks a Google Play purchase at startup. Only when the server answers code 0 with data does
 * it store paymentState under payment_state, with null saved as -1. It calls the given lambda when
 * that state is 2 and autoRenewStatus is not STATUS_ON.
 */
package app.billing2

import com.tencent.mmkv.MMKV

suspend fun StartupVerifyCoroutine(
    api: PaymentApi,
    sku: String,
    token: String,
    packageName: String,
    LaunchCorotineLambda1: () -> Unit
) {

    val response = api.verifyGooglePlay(sku, token, "STARTUP_VERIFY", packageName)
    val status = response.data

    if (response.code == 0) {
        if(status != null){
            val newState = status.paymentState
            val mmkv = MMKV.defaultMMKV()
            mmkv.putInt("payment_state", newState ?: -1)
            val payment = status.paymentState ?: -1
            val s = status.autoRenewStatus
            if (payment == 2 && s != "STATUS_ON") {
                LaunchCorotineLambda1()
            }
        }
    }
}
