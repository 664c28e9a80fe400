/*
 * Adds common device and product parameters to outgoing requests. The request is first redirected
 * to ApiClients.server when one is set. The user-status endpoint then gets imei, keyfrom and
 * vendor as query parameters, while other non-POST, JSON, audio and non-interocrrelay multipart
 * requests pass through unchanged. Remaining POST bodies are rebuilt with keyfrom, product, model
 * and imei ahead of any original form fields. Multipart bodies of interocrrelay URLs get those
 * same fields appended as form-data parts.
 */
package app.payment

import app.App
import config.AppConfig
import device.DeviceInfo
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With the record.server property set, every request goes to that server's scheme, host and port.
        ApiClients.server?.let { server ->
            val serverUrl = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
            request = request.newBuilder().url(serverUrl.build()).build()
        }
        val url = request.url().toString()

        // Matched on the URL suffix, so this endpoint's query is extended whatever its method.
        if (url.endsWith("thirdparty-payment-user-status")) {
            val httpUrl = request.url().newBuilder()
                .addQueryParameter("imei", DeviceInfo.getImei())
                .addQueryParameter("keyfrom", App.getInstance().getProductName() + "." + AppConfig.getVersionName(App.getInstance()) + ".android")
                .addQueryParameter("vendor", "tecent").build()
            return chain.proceed(
                request.newBuilder().url(httpUrl).build()
            )
        }

        if (request.method() != "POST") {
            return chain.proceed(request)
        }

        val body = request.body()
        // Only the subtype is checked, so application/json matches with or without a charset
        // parameter.
        if (body?.contentType()?.subtype() == "json") {
            return chain.proceed(request)
        }
        // Audio uploads (BytesRequestBody, FileRequestBody) are forwarded unchanged as well.
        if (body?.contentType()?.type() == "audio") {
            return chain.proceed(request)
        }

        val isMultipart = body is MultipartBody
        if (isMultipart) {
            if (!url.contains("interocrrelay")) {
                return chain.proceed(request)
            }
        }
        // keyfrom is the product name, version name and "android" joined by dots, so product notes
        // with version 3.1 gives notes.3.1.android. Common fields come first and original form
        // fields follow, so a field such as imei sent by the caller appears twice.
        val formBody = FormBody.Builder().apply {
            "${App.getInstance().getProductName()}.${AppConfig.getVersionName(App.getInstance())}.android".apply {
                add("keyfrom", this)
            }
            add("product", App.getInstance().getProductName())
            add("model", DeviceInfo.getModel())
            add("imei", DeviceInfo.getImei())
            if (body is FormBody) {
                repeat(body.size()) {
                    val encodedName = body.name(it)
                    val encodedValue = body.value(it)
                    add(encodedName, encodedValue)
                }
            }
        }
        if (isMultipart) {
            // Original parts are copied first, then each common field is appended as a form-data
            // part, and the request body is replaced with this FORM multipart.
            request = MultipartBody.Builder().let { builder ->
                builder.setType(MultipartBody.FORM)
                for (part in (request.body() as MultipartBody).parts()) {
                    builder.addPart(part)
                }
                formBody.build().let {
                    repeat(it.size()) { i ->
                        val encodedName = it.name(i)
                        val encodedValue = it.value(i)
                        builder.addFormDataPart(encodedName, encodedValue)
                    }
                }
                request.newBuilder().method(
                    request.method(), builder.build()
                ).build()
            }
        }
        // The rebuilt multipart is kept; any other body, including a null one, is replaced by the
        // form body, so a POST without a form body goes out with only the common fields.
        return chain.proceed(
            request.newBuilder().method(
                request.method(), (request.body() as? MultipartBody) ?: formBody.build()
            ).build()
        )
    }
}
