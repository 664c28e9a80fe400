/*
 * Creates an Alipay checkout on the server, passes the returned order string to the Alipay SDK and
 * reports whether payment went through. Server code 1004 shows the cancel dialog instead. Missing
 * data, a missing order string or a non-success Alipay status all return false.
 */
package app.billing2

import com.alipay.sdk.app.PayTask
import app.util.showAliPayCancelDialog
import com.cydetro.record.subscription.PayGuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PayChecker {
    suspend fun queryPayResult(activity: PayGuideActivity, productId: String): Boolean {

        val api = activity.api
        val response = api.createAlipayCheckout(productId, "VIP")
        if(response.code != 1004){
            val data = response.data
            if (data != null) {
                val orderStr = data.orderStr
                if(orderStr != null){
                    // The order the server made: requestVip polls its status once Alipay is done.
                    PurchaseVipManger.outTradeNo = Regex("out_trade_no=([^&]+)").find(orderStr)?.groupValues?.get(1)
                    val alipay = PayTask(activity).payV2(orderStr, true)
                    val resultStatus = alipay["resultStatus"]
                    // payV2 returns a result map, and only a resultStatus of "9000" yields true.
                    if(resultStatus == "9000"){
                        return true
                    }
                    return false
                }
            }
        }
        else{
            // The dialog touches the UI, so it is switched onto the main thread.
            withContext(Dispatchers.Main) {
                showAliPayCancelDialog(activity)
            }
        }
        return false
    }
}
