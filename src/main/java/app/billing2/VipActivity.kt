/*
 * Base activity that confirms VIP purchases and keeps VIP status fresh through a PaymentApi
 * supplied by each subclass. requestVip moves the agreement to this device, then polls the order
 * status through retryWithBackoff until it reads 1. At that point it shows a success toast and
 * closes the activity. launchVipJobs resets PAIDVIP_EVENT and starts an IO loop that refreshes
 * VipManager every two seconds. Both success paths post 0 to PAIDVIP_EVENT.
 */
package app.billing2

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cydetro.record.R
import androidx.lifecycle.lifecycleScope
import device.DeviceInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class VipActivity : AppCompatActivity() {

    /**
     * Returns false at once if migration fails; otherwise returns true as soon as one of up to
     * five order-status checks reports 1.
     */
    suspend fun requestVip(): Boolean {

        val service = getApiService()

        val migrateResponse = service.migrateAgreementByDevice(
            "VIP",
            DeviceInfo.deviceId,
            DeviceInfo.deviceName()
        )

        if (!migrateResponse.isSuccess) {
            return false
        }

        return retryWithBackoff {
            // Reads the trade number stored by PurchaseVipManger again on every retry attempt.
            val response = getApiService().getOrderStatus(PurchaseVipManger.getOutTradeNo() ?: "")
            val status = response.data

            if (status == 1) {
                // The toast and finish run in their own main-thread coroutine, so the block
                // returns true without waiting for them.
                lifecycleScope.launch(Dispatchers.Main) {
                    toastResId(R.string.text_pay_success)
                    finish()
                }
                return@retryWithBackoff true
            }
            return@retryWithBackoff false
        }
    }

    /**
     * A null data or isVip counts as not VIP, and the value is stored in VipManager before it is
     * returned.
     */
    suspend fun isVip(): Boolean {
        val response = getApiService().getPaymentStatus()
        val paymentStatus = response.data
        val vip = paymentStatus?.isVip == true
        VipManager.setVip(vip)
        return vip
    }

    abstract fun getApiService(): PaymentApi


    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    fun launchVipJobs() {
        lifecycleScope.launch(Dispatchers.Main) {
            PAIDVIP_EVENT.setValue(0)
        }

        lifecycleScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO
        ) {

            // Loops until lifecycleScope is cancelled when the activity is destroyed; an exception
            // from the call ends the loop and goes to the handler above.
            while (true) {
                delay(2_000L)
                if (!isActive) {
                    return@launch
                }

                val response = getApiService().getPaymentStatus()
                val paymentStatus = response.data
                val vip = paymentStatus?.isVip == true

                VipManager.setVip(vip)
                if (vip) {
                    PAIDVIP_EVENT.setValue(0)
                }
            }
        }
    }

    // Waits 1, 1, 2, 2 and 2 seconds before each attempt
    suspend fun retryWithBackoff(block: suspend () -> Boolean): Boolean {
        // Checks run about 1, 2, 4, 6 and 8 seconds after the call, so an unconfirmed order gives
        // up after roughly 8 seconds plus request time.
        val delays = arrayOf(1, 1, 2, 2, 2)
        for (seconds in delays) {
            delay(seconds * 1000L)
            if (block()) {
                // Posts to PAIDVIP_EVENT on the main thread, as launchVipJobs does.
                withContext(Dispatchers.Main) {
                    PAIDVIP_EVENT.setValue(0)
                }
                return true
            }
        }
        return false
    }

    open fun onSetup() {

    }

    open fun onTeardown() {

    }

    open fun onCleanup() {

    }

}
