package app.payment

import okhttp3.Request

/** Reads which API a request calls from its "api" header (set by the Api interfaces) and drops the header. */
object CacheKeyRules {
    /** The api name, or null for a request without one, and the request to send without the header. */
    fun buildRequestParams(request: Request): Pair<String?, Request> =
        request.header("api") to request.newBuilder().removeHeader("api").build()
}
