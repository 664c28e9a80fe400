package config

import android.content.Context

/** Build facts the network layer sends and the form fields its request log leaves out. */
object AppConfig {
    /** Form fields ApiCacheInterceptor never records: the request's text content, which can be long. */
    val unrecordedFields = listOf("texts[]", "asrResult")

    /** The app's versionName (from the manifest), the middle part of every request's keyfrom. */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
