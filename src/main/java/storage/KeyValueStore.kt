/*
 * Static wrappers over MMKV.defaultMMKV(). Each call fetches the default instance and passes the
 * key and value through unchanged, so values written here can be read by any code using that
 * store, and the other way round.
 */
package storage

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store as an object, for callers that do not hold an MMKV instance: every
 * member reads or writes the default MMKV store, the same one MMKV.defaultMMKV() callers use.
 */
object KeyValueStore {
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = MMKV.defaultMMKV().getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        MMKV.defaultMMKV().putInt(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = MMKV.defaultMMKV().getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        MMKV.defaultMMKV().putLong(key, value)
    }

    /**
     * getString falls back to defaultValue when MMKV returns null, so callers always get a
     * non-null String.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        MMKV.defaultMMKV().getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String) {
        MMKV.defaultMMKV().putString(key, value)
    }

    @JvmStatic
    fun remove(key: String) {
        MMKV.defaultMMKV().remove(key)
    }
}
