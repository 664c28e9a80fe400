package app.billing2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tries isVip with retries, then requestVip once. Failure is reported only if both give false.
 */
suspend fun CheckPaymentCoroutine(activity: VipActivity) {
    if (activity.retryWithBackoff(block = { AwaitBooleanLambda(activity) })) {
        return
    }

    // Fall back to the second check
    val success = activity.requestVip()
    if (success) {
        return
    }

    // Neither check succeeded: report on the main thread
    withContext(Dispatchers.Main) {
        activity.onTeardown()
    }
}
