/*
 * Verifies a new Google Play purchase with the server and caches paymentState under payment_state
 * when the reply is code 0 with data. It then acts on the reply code: 0 reports success, 1001 runs
 * the given lambda, and 1002 reports failure with the code as text. Any other code goes to
 * ViewUtils.onVerifyError.
 */
package app.billing2

import analytics.Analytics
import views.ViewUtils
import com.tencent.mmkv.MMKV

suspend fun VerifyPurchaseCoroutine(
    api: PaymentApi,
    sku: String,
    token: String,
    packageName: String,
    callback: PurchaseCallback?,
    LaunchCorotineLambda1: () -> Unit,
    logcatlauncher: com.android.billingclient.api.BillingClient
) {
    val initialResponse = api.verifyGooglePlay(sku, token, "INITIAL_VERIFY", packageName)
    val status = initialResponse.data
    if (initialResponse.code == 0) {
        if(status != null){
            val newState = status.paymentState
            val mmkv = MMKV.defaultMMKV()
            mmkv.putInt("payment_state", newState ?: -1)
        }
    }

    val code = initialResponse.code
    when(code){
        0 -> callback?.onSuccess()
        1001 -> LaunchCorotineLambda1()
        1002 -> {
            if(callback != null) callback.onFailure(initialResponse.code.toString())
        }
        else -> {
            ViewUtils.onVerifyError(logcatlauncher, callback)
        }
    }

    // Every non-zero code, including 1001 and 1002, is also sent to analytics.
    if (initialResponse.code != 0) {
        Analytics.logEvent("vip_verify_google_error_code", initialResponse.code.toString())
    }
}
