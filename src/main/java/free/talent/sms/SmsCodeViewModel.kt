/*
 * Handles SMS verification for numbers given without a country code, adding "+86" before each API
 * call through ApiClients.smsApi. Send and verify requests carry a timestamp and a SHA-256 hex
 * signature built from the app id, phone, code where present, timestamp and the message_key string
 * resource. A successful send starts a one-second countdown on a main-thread handler, published
 * through countdown, and stores the next allowed send time per phone for remainingSeconds.
 * requestCode must run before verifyCode, which signs the phone it saved.
 */
package free.talent.sms

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.ApiClients
import appcore.AppAgency
import com.cydetro.common.BaseModel
import com.cydetro.common.ContextProvider
import free.talent.lect_mate.R
import okio.ByteString
import model.CountdownTimer
import model.PhoneInfo
import model.SendResponse
import model.VerifyResult
import storage.KeyValueStore
import app.langselect.AppUtilsKt.formatDateTime
import widgets.ToastUtils
import java.net.UnknownHostException

class SmsCodeViewModel : ViewModel() {

    /**
     * Writes go through LiveData.setValue, which needs the main thread, so every writer here must
     * run there.
     */
    val countdown = MutableLiveData(-1)   // -1 = not counting
    /**
     * Set by requestCode; keys the stored send time and is the number verifyCode sends.
     */
    var phone = ""
    var codeSent = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ticks once per second: 3 becomes 2, then 1, then 0, and the tick after 0 sets -1 and stops
     * reposting.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            // countdown == -1 表示已停止，直接结束，不再规划下一次执行
            val seconds = countdown.value ?: return

            if (seconds <= 0) {
                countdown.value = -1
                return // 不再调用 postDelayed
            }

            countdown.value = seconds - 1
            handler.postDelayed(this, 1000)
        }
    }

    companion object {}

    /**
     * 检查手机号是否已存在
     * @param phoneNumber 不带国际号码的手机号
     * @return true=已存在，false=不存在，null=请求出错（已提示）
     */
    suspend fun checkPhoneExists(phoneNumber: String): Boolean? {
        return try {
            val response = ApiClients.smsApi.validatePhone("+86${phoneNumber}")

            val phoneInfo = response.data as? PhoneInfo

            // True only when data is a PhoneInfo whose exists() is true; any other data gives
            // false, and an exception gives null after a toast.
            phoneInfo?.exists() == true
        } catch (e: Exception) {
            ToastUtils.showToast(AppAgency.app.getString(R.string.toast_network_error))
            null
        }
    }

    suspend fun requestCode(phoneNumber: String): Boolean {
        phone = phoneNumber
        val fullPhone = "+86" + phoneNumber
        try {
            // Drops any pending tick so a resend never runs two countdown chains at once.
            handler.removeCallbacks(countdownTask)
            val appid = AppAgency.app.appId()
            val ts = System.currentTimeMillis()
            val appidKeyName = AppAgency.app.getString(R.string.message_key_id)
            val secret = AppAgency.app.getString(R.string.message_key)
            val sig =
                ByteString.encodeUtf8(appid + fullPhone + ts + secret).sha256().hex()
            val resp = ApiClients.smsApi.obtainVerifySms(fullPhone, ts, appidKeyName, sig)
            handleSendResponse(resp)
            // True means the call returned, even when the server refused; handleSendResponse then
            // sets countdown to -1.
            return true
        } catch (e: Exception) {
            countdown.value = -1
            // An unresolvable host gets a short toast; other errors get a long Toast, shown only
            // when appContext is non-null.
            if (e is UnknownHostException) {
                ToastUtils.showToast("network error")
            } else {
                val msg = AppAgency.app.getString(R.string.toast_network_error)
                ContextProvider.appContext?.let {
                    Toast.makeText(it, msg, Toast.LENGTH_LONG).show()
                }
            }
            return false
        }
    }

    /**
     * 返回剩余倒计时秒数
     */
    fun remainingSeconds(): Int {
        val now = System.currentTimeMillis()
        val nextTime = KeyValueStore.getLong("next_send_time$phone", now)
        val remainMs = nextTime - now

        // Division truncates toward zero: 45,500 ms left gives 45, 2,500 ms past gives -2, and
        // with no stored time the default of now gives 0.
        val diffSeconds = (remainMs / 1000)

        formatDateTime(nextTime)
        formatDateTime(now)

        return diffSeconds.toInt()
    }

    fun handleSendResponse(resp: BaseModel<*>) {
        if (resp.isSuccess) {
            val sendData = resp.data as SendResponse?
            val timer: CountdownTimer? = sendData?.timer
            val millis = (timer?.remainingMillis ?: 0L)
            // A 60,000 ms timer starts the display at 59, and the first tick comes a second later;
            // a missing timer gives -1, which the first tick keeps without reposting.
            countdown.value = (millis / 1000).toInt() - 1
            handler.postDelayed(countdownTask, 1000)
            val serverTime = (resp.data as SendResponse?)?.timer?.serverTime
                ?: System.currentTimeMillis()

            (resp.data as SendResponse?)?.timer?.serverTime?.let { formatDateTime(it) }
            formatDateTime(System.currentTimeMillis())

            // Server time plus the remaining millis, falling back to device time when the server
            // sends none.
            KeyValueStore.putLong("next_send_time$phone", serverTime + millis)
            codeSent = true
        } else {
            countdown.value = -1
        }
    }

    /**
     * Uses the phone saved by the last requestCode. The code goes between the phone and the
     * timestamp in the signed string. Null when the request fails (the error toast is shown).
     */
    suspend fun verifyCode(code: String): Boolean? {
        return try {
            val fullPhone = "+86" + phone
            val appid = AppAgency.app.appId()
            val ts = System.currentTimeMillis()
            val appidKeyName = AppAgency.app.getString(R.string.message_key_id)
            val secret = AppAgency.app.getString(R.string.message_key)
            val sig = ByteString.encodeUtf8(appid + fullPhone + code + ts + secret)
                .sha256().hex()
            val resp = ApiClients.smsApi
                .verifyCode(fullPhone, code, ts, appidKeyName, sig)
            val verifyResult = resp.data as? VerifyResult
            // False when data is not a VerifyResult or isValid() is false.
            verifyResult?.isValid() == true
        } catch (e: Exception) {
            ToastUtils.showToast(AppAgency.app.getString(R.string.toast_network_error))
            null
        }
    }
}
