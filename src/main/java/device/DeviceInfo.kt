/*
 * Supplies device identity strings: one random id kept through KeyValueStore, plus the model,
 * manufacturer and device fields from Build.
 */
package device

import android.os.Build
import storage.KeyValueStore
import java.util.UUID

/** This device as the servers know it: an id made once and kept, and its model and code names. */
object DeviceInfo {
    /** A random id made on first use and kept in the key-value store, so it stays the same across starts. */
    val deviceIdLazy = lazy {
        // A missing id reads back as the empty default, so first use falls into ifEmpty and
        // creates one.
        KeyValueStore.getString("device_id", "").ifEmpty {
            // also saves the new UUID and still returns it, so the first caller and every later
            // start see the same value.
            UUID.randomUUID().toString().also { KeyValueStore.putString("device_id", it) }
        }
    }

    /**
     * Kotlin's lazy is synchronized by default, so two threads reading first at once still create
     * a single id. Later reads skip the store entirely.
     */
    val deviceId: String get() = deviceIdLazy.value

    /** Apps can no longer read the IMEI; the kept device id stands in for it. */
    fun getImei(): String = deviceId

    fun getModel(): String = Build.MODEL

    fun deviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

    /** The device's code name (Build.DEVICE). */
    fun deviceCode(): String = Build.DEVICE
}
