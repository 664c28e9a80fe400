/*
 * Suspends on the activity's isVip check and returns its result.
 */
package app.billing2

suspend fun AwaitBooleanLambda(activity: VipActivity): Boolean {
    return activity.isVip()
}
