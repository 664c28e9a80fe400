/*
 * Keeps a running count of app starts in KeyValueStore; callers reach the single instance through
 * getInstance.
 */
package appstart

import storage.KeyValueStore

/**
 * Counts the app's starts. MainActivity records every start except the first one after install
 * (that one goes to the pay guide instead).
 */
class AppStartTracker private constructor() {

    /** Adds one to the stored start count ("app_start_count"). */
    fun recordStart() {
        // A missing key reads as 0, so the first call stores 1.
        KeyValueStore.putInt(KEY, KeyValueStore.getInt(KEY, 0) + 1)
    }

    companion object {
        private const val KEY = "app_start_count"
        private val instance = AppStartTracker()

        @JvmStatic
        fun getInstance(): AppStartTracker = instance
    }
}
