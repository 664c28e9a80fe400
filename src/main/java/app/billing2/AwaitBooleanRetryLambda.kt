/*
 * Same as AwaitBooleanLambda: returns whatever the activity's isVip reports.
 */
package app.billing2

suspend fun AwaitBooleanRetryLambda(activity: VipActivity): Boolean {
    return activity.isVip()
}
