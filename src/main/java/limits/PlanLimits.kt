package limits

import app.billing2.VipManager

/**
 * The recording minutes a plan allows. No usage is counted anywhere in the app, so what remains
 * is the whole monthly allowance.
 */
object PlanLimits {
    // Minutes per month and per recording, free plan and VIP
    private const val FREE_TOTAL = 30
    private const val FREE_SINGLE = 10
    private const val VIP_TOTAL = 1200
    private const val VIP_SINGLE = 120

    /** Minutes per month for the current plan. */
    @JvmStatic
    fun getTotalLimit(): Int = if (VipManager.isVip()) VIP_TOTAL else FREE_TOTAL

    /** Minutes one recording may last on the current plan. */
    @JvmStatic
    fun getSingleLimit(): Int = if (VipManager.isVip()) VIP_SINGLE else FREE_SINGLE

    /** Minutes left this month; 0 or less blocks recording, file transcription and shares. */
    @JvmStatic
    fun getRemaining(): Int = getTotalLimit()
}
