/*
 * logCount sends the count as the event's string value, so 3 is logged as "3".
 */
package stats

import analytics.Analytics

/** Counts of how often a feature was used, logged as analytics events. */
object PickStats {
    @JvmStatic
    fun logCount(count: Int, event: String) = Analytics.logEvent(event, count.toString())
}
