/*
 * A singleton that reads the package name as the app id and resolves string resources, both
 * through ContextProvider's application context on each call.
 */
package appcore

import android.content.Context
import com.cydetro.common.ContextProvider

/**
 * The app as the SMS server knows it: its id, signed into each request, and its strings. The id is
 * the package name.
 */
object AppAgency {
    /**
     * Returns the object itself so that Java code can reach it as a static getter.
     */
    @JvmStatic
    val app: AppAgency get() = this

    private val context: Context get() = ContextProvider.appContext

    fun appId(): String = context.packageName

    fun getString(resId: Int): String = context.getString(resId)
}
