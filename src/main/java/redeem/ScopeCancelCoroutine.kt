/*
 * Sends one email event key-value pair, then cancels the calling scope.
 */
package redeem

import app.payment.ApiClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.ScopeCancelCoroutine(key: String, value: String) {
    ApiClients.webApi.sendEmailEventInfo(key, value)
    this.cancel()
}
