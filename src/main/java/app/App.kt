/*
 * Application subclass that publishes itself through a static instance, records when it was built,
 * and works out whether this is the first launch. onCreate must run before any caller of
 * App.get(), MMKV or ContextProvider.appContext, because it sets up all three.
 */
package app

import android.app.Application

/**
 * The application (the manifest's android:name). App.get() hands it to code without a context: the
 * records database and the recording notification; the home page logs the time since startTime
 * and whether this is the first launch after install.
 */
class App : Application() {
    /**
     * Taken when the object is constructed, which is shortly before onCreate runs.
     */
    val startTime = System.currentTimeMillis()

    var isFirstOpen = false
        private set

    /** The product the servers know this app by: the first part of every request's keyfrom. */
    fun getProductName(): String = "lectmate"

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Robolectric, the host here, creates the manifest's providers only when they are first queried:
        // what ContextProvider.onCreate sets up before any activity is set up here as well.
        com.cydetro.common.ContextProvider.appContext = this
        // Must come before any MMKV.defaultMMKV() call, such as the ones in AccountProvider and
        // BillingManager.
        com.tencent.mmkv.MMKV.initialize(this)
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        // The "opened" flag is written on the first launch, so only that process sees true;
        // apply() saves it asynchronously.
        isFirstOpen = !prefs.getBoolean("opened", false)
        if (isFirstOpen) prefs.edit().putBoolean("opened", true).apply()
    }

    companion object {
        /**
         * Because it is lateinit, calling get() before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        @JvmStatic
        fun get(): App = instance

        /** The same application, under the name the network interceptors use. */
        @JvmStatic
        fun getInstance(): App = instance
    }
}
