/*
 * Records the outcome of each HTTP call that CacheKeyRules maps to an API path, without changing
 * the response the caller gets. intercept proceeds with the rewritten request and sorts the result
 * into success, failure or timeout. It then passes ViewUtils.recordResponse the path, the start
 * time, an error string and the request fields from formBodyToParams. Successes also carry the
 * small map that parseApiResponse pulls from a peeked copy of the body. Exceptions are recorded
 * and then rethrown, so the chain's error handling is unchanged.
 */
package app.payment

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import config.AppConfig
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import views.ViewUtils
class ApiCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val (apiPath, newRequest) = CacheKeyRules.buildRequestParams(chain.request())
        // Requests for which buildRequestParams gives no API path are forwarded without any
        // recording.
        apiPath ?: return chain.proceed(newRequest)

        val url = newRequest.url().toString()
        // Taken before proceed; every record call below receives this same start time.
        val startTime = System.currentTimeMillis()
        // Declared outside try so the catch block can still read a response that arrived before an
        // exception was thrown.
        var response: Response? = null
        try {
            response = chain.proceed(newRequest)
            // && binds tighter than ||, so this reads (code != 101 && code < 200) || code >= 300:
            // 101 and 2xx count as success, while 100 or 304 are recorded as failures. peekBody
            // copies the body, so the returned response can still be read.
            if (response.code() != 101 && 200 > response.code() || response.code() >= 300) {
                ViewUtils.recordResponse(
                    apiPath,
                    startTime,
                    FailedState.INSTANCE,
                    "${response.code()}_${url}_${response.peekBody(Long.MAX_VALUE).string()}",
                    newRequest.formBodyToParams()
                )
                return response
            }

            // The parsed map is recorded alongside the success; it may be null, also when the body
            // is not JSON (the request still succeeds).
            val apiMap = try {
                // string() consumes a body, so parsing runs on a rebuilt response holding a peeked
                // copy; the original body stays unread for the caller.
                parseApiResponse(apiPath, response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build())
            } catch (e: org.json.JSONException) {
                null
            }

            ViewUtils.recordResponse(
                apiPath,
                startTime,
                SucceedState.INSTANCE,
                null,
                newRequest.formBodyToParams(),
                apiMap
            )

            return response
        } catch (e: Exception) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so it must be
            // matched first; other interruptions are not recorded.
            when (e) {
                is SocketTimeoutException -> {
                    ViewUtils.recordResponse(
                        apiPath,
                        startTime,
                        TimeoutState.INSTANCE,
                        "${response?.code()}_${url}_${response?.body()?.string() ?: ""}",
                        newRequest.formBodyToParams()
                    )
                }

                is InterruptedIOException -> {}

                is IOException -> {
                    // An IOException whose message is exactly "Canceled" is rethrown without being
                    // recorded.
                    if (e.message != "Canceled") {
                        ViewUtils.recordResponse(
                            apiPath,
                            startTime,
                            FailedState.INSTANCE,
                            "${response?.code()}_${url}_${response?.body()?.string() ?: e}",
                            newRequest.formBodyToParams()
                        )
                    }
                }

                else -> {
                    ViewUtils.recordResponse(
                        apiPath,
                        startTime,
                        FailedState.INSTANCE,
                        "${response?.code()}_${url}_${response?.body()?.string() ?: e}",
                        newRequest.formBodyToParams()
                    )
                }
            }
            // Rethrown after recording so callers see the same failure as without this
            // interceptor.
            throw e
        }
    }

    // 解析请求的参数
    private fun Request.formBodyToParams(): JsonObject {
        // Builds a JSON object of request fields: form fields by name, with null values stored as
        // JsonNull, and multipart parts keyed by their Content-Disposition name; any other or
        // absent body gives an empty object.
        val params = JsonObject()
        val body = this.body()

        when (body) {
            is FormBody -> repeat(body.size()) {
                val encodedName = body.name(it)
                val encodedValue = body.value(it)

                // Field names listed in AppConfig.unrecordedFields are never recorded.
                if (!AppConfig.unrecordedFields.contains(encodedName)) {
                    params.add(encodedName, encodedValue?.let {
                        JsonPrimitive(it)
                    } ?: JsonNull.INSTANCE)
                }
            }
            is MultipartBody -> {
                for (part in body.parts()) {
                    val disposition = part.headers()?.get("Content-Disposition")
                    // Splitting on quotes puts the first quoted value at index 1: form-data;
                    // name="token" gives ["form-data; name=", "token", ""], so name is token.
                    // Parts named file are skipped.
                    val quotedParts = disposition?.split("\"")
                    val name = quotedParts?.getOrNull(1)
                    if (name == "file") continue
                    val buffer = Buffer()
                    part.body().writeTo(buffer)
                    // The whole part body is written into a buffer and recorded as UTF-8 text.
                    params.add(name, JsonPrimitive(buffer.readUtf8()))
                }
            }
        }
        return params
    }

    // 解析API的返回结果
    @Throws(EOFException::class)
    private fun parseApiResponse(apiPath: String, response: Response): Map<String, String>? {
        // Each known API path pulls a few fields out of the JSON body, and unknown paths return
        // null; malformed JSON throws JSONException, which intercept catches.
        when (apiPath) {
            "upload", "merge" -> {
                val jsonString = response.body()!!.string()
                // optString gives "" for a missing key, so only an explicit "0" errorCode returns
                // null; any other value, including "", is returned together with msg.
                val errorCode =
                    org.json.JSONObject(jsonString).optString("errorCode").takeIf { it != "0" }
                        ?: return null
                val msg = org.json.JSONObject(jsonString).optString("msg")
                return mapOf("errorCode" to errorCode, "errorMsg" to msg)
            }
            "prepare" -> {
                val jsonString = response.body()!!.string()
                // requestId is always present in the result; errorCode is added only when it is
                // not "0".
                val requestId = org.json.JSONObject(jsonString).optString("result")
                val map = mapOf("requestId" to requestId)
                return map.toMutableMap().apply {
                    val errorCode =
                        org.json.JSONObject(jsonString).optString("errorCode")
                            .takeIf { it != "0" }
                    errorCode ?: return@apply
                    put("errorCode", errorCode)
                }.toMap()
            }
            "get_progress" -> {
                val jsonString = response.body()!!.string()
                // status comes from the first object in the result array, or is "-1" when the
                // array or its first object is missing.
                val status =
                    org.json.JSONObject(jsonString).optJSONArray("result")?.optJSONObject(0)
                        ?.optString("status") ?: "-1"
                return mapOf("status" to status)
            }
            "payment-bind-device", "payment-migrate-agreement" -> {
                val jsonString = response.body()!!.string()
                return mapOf("code" to org.json.JSONObject(jsonString).optString("code"))
            }
            "payment-status" -> {
                val jsonString = response.body()!!.string()
                val data = org.json.JSONObject(jsonString).optJSONObject("data")
                // A body without a data object yields null.
                data ?: return null
                return mutableMapOf(
                    "vipStatus" to data.optString("vipStatus"),
                    "orderId" to data.optString("orderId")
                )
            }

        }
        return null
    }
}
