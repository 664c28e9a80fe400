/*
 * Works out how long the user may record from the month's allowance and the seconds already used.
 * Both the month and the seconds are kept in KeyValueStore under usage_month and usage_seconds.
 * The plan, and so every limit, is read from VipManager on each call, so a change of subscription
 * takes effect at once. Usage is tied to the text of the calendar month: once the month changes,
 * the stored seconds count as zero until addUsage writes the new month.
 */
package limits

import app.billing2.VipManager
import storage.KeyValueStore

/**
 * The recording minutes a plan allows. What remains is the monthly allowance less the seconds
 * used this month (recordings and transcribed files count, each with its part second; addUsage).
 */
object PlanLimits {
    // Minutes per month and per recording, free plan and VIP
    private const val FREE_TOTAL = 30
    /**
     * With 1500 of the free plan's 1800 seconds used, maxSeconds is min(300, 600) = 300 and
     * maxMinutes is 5. With 1530 used, the 270 seconds left give maxMinutes 4 but getRemaining
     * (270 + 59) / 60 = 5.
     */
    private const val FREE_SINGLE = 10
    private const val VIP_TOTAL = 1200
    private const val VIP_SINGLE = 120

    /** Whether the user has a subscription (VIP). */
    @JvmStatic
    fun isSubscribed(): Boolean = VipManager.isVip()

    /** Minutes per month for the current plan. */
    @JvmStatic
    fun getTotalLimit(): Int = if (VipManager.isVip()) VIP_TOTAL else FREE_TOTAL

    /** Minutes one recording may last on the current plan. */
    @JvmStatic
    fun getSingleLimit(): Int = if (VipManager.isVip()) VIP_SINGLE else FREE_SINGLE

    /** Seconds the next recording may last: what the month leaves, at most one recording's limit (RecordingBottomTip). */
    @JvmStatic
    fun maxSeconds(): Int = minOf(remainingSeconds(), getSingleLimit() * 60)

    /** Whole minutes the next recording may last (maxSeconds, a part minute left out). */
    @JvmStatic
    fun maxMinutes(): Int = maxSeconds() / 60

    /** Seconds left this month: the allowance less the seconds used. */
    @JvmStatic
    fun remainingSeconds(): Int = getTotalLimit() * 60 - usedSeconds()

    /** Minutes left this month, a part minute counting as one: 0 or less (no second left) blocks recording, file transcription and shares. */
    @JvmStatic
    fun getRemaining(): Int = Math.floorDiv(remainingSeconds() + 59, 60)

    /**
     * The current month as year digits then month digits, in the default time zone; Locale.US
     * keeps the digits independent of the device language.
     */
    private fun month(): String = java.text.SimpleDateFormat("yyyyMM", java.util.Locale.US).format(java.util.Date())

    /** Seconds used this month (0 once a new month begins). */
    @JvmStatic
    fun usedSeconds(): Int =
        if (KeyValueStore.getString("usage_month", "") == month()) KeyValueStore.getInt("usage_seconds", 0) else 0

    /** Counts seconds of audio against this month's allowance. */
    @JvmStatic
    fun addUsage(seconds: Int) {
        // Read before the new month is written: in a new month usedSeconds gives 0, so the count
        // starts over from this recording's seconds.
        val used = usedSeconds() + seconds
        KeyValueStore.putString("usage_month", month())
        KeyValueStore.putInt("usage_seconds", used)
    }

    /** Whether nothing is left (getRemaining() <= 0): recordings then keep one sentence and the page is masked. */
    @JvmStatic
    val isLimited: Boolean get() = getRemaining() <= 0

    /** How many recordings were started (kept across launches). */
    @JvmStatic
    var startCount: Int
        get() = KeyValueStore.getInt("record_start_count", 0)
        set(value) = KeyValueStore.putInt("record_start_count", value)

    /** A plan's minutes per month, as the paywalls' plan tables show them (Java reads FREE/PRO, Kotlin freePlan/vipPlan). */
    class Plan(@JvmField val monthlyMinutesLimit: Int) {
        // The same number as monthlyMinutesLimit, under the other name that some callers read.
        val monthAudioMinutesLimit: Int get() = monthlyMinutesLimit
    }

    /**
     * FREE and PRO are fixed at load time from the constants and don't follow VipManager; freePlan
     * and vipPlan return these same instances.
     */
    @JvmField
    val FREE = Plan(FREE_TOTAL)

    @JvmField
    val PRO = Plan(VIP_TOTAL)

    val freePlan: Plan get() = FREE

    val vipPlan: Plan get() = PRO

    /** Minutes one recording may last on the free plan (the paywalls' plan tables; VIP is unlimited there). */
    @JvmStatic
    fun singleAudioMinutesLimit(): Int = FREE_SINGLE
}
