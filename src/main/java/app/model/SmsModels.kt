/*
 * Data holders for the SMS API answers. Every constructor parameter has a default, so each class
 * can be built with no arguments, giving false, null or 0.
 */
package app.model

/** The data of SmsApi.validatePhone: whether the phone number has an account. */
class PhoneValidation(private val exist: Boolean = false) {
    fun exists(): Boolean = exist
}

/** The data of SmsApi.obtainVerifySms. */
class SmsSendResult(val timer: CountdownTimer? = null)

/** When the next code may be sent: the milliseconds left, counted from the server's time of the answer. */
class CountdownTimer(val remainingMillis: Long = 0L, val serverTime: Long? = null)

/** The data of SmsApi.verifyCode. */
class VerifyCodeResult(private val valid: Boolean = false) {
    fun isValid(): Boolean = valid
}
