/*
 * Sends every event to Logcat and to the LogStats SDK, with its properties in a fixed order:
 * value, extra, then the session's vip_state and the language. The SDK is set up on the first
 * event that finds it uninitialized, using the application context. Until that context exists,
 * events reach Logcat only, because logEvent returns before recordEvent.
 */
package analytics

import android.util.Log
import com.cydetro.common.ContextProvider
import logstats.LogConfig
import logstats.LogStats

/**
 * The app's event log. Each event goes to android.util.Log (tag "Analytics") and, once the
 * application context is known, to the event-log SDK (LogStats.recordEvent), with the value and
 * extra as properties. The session's VIP state and the chosen language, once set, go with each
 * event.
 */
object Analytics {
    @JvmField
    val sessionInfo = SessionInfo()

    // The language the user last picked (SetNameAction)
    @JvmField
    var language: String = ""

    @JvmStatic
    fun logEvent(name: String, value: String? = null, extra: String? = null) {
        // LinkedHashMap keeps insertion order, so logEvent("open", "a") with vipState "vip" logs
        // "open {value=a, vip_state=vip}".
        val props = LinkedHashMap<String, String>()
        value?.let { props["value"] = it }
        extra?.let { props["extra"] = it }
        // An empty string counts as unset for vip_state and language, but an empty value or extra
        // is still sent.
        if (sessionInfo.vipState.isNotEmpty()) props["vip_state"] = sessionInfo.vipState
        if (language.isNotEmpty()) props["language"] = language
        Log.i("Analytics", "$name $props")
        if (!LogStats.initialized) {
            LogConfig.init(ContextProvider.appContext ?: return)
        }
        LogStats.recordEvent(name, props)
    }

    // Java callers pass Kotlin's default mask: bit 1 marks value as not given, bit 2 extra.
    @JvmStatic
    fun logEvent(name: String, value: String?, extra: String?, mask: Int) =
        logEvent(name, if (mask and 2 != 0) null else value, if (mask and 4 != 0) null else extra)
}

// Properties of the running session that go with every event
class SessionInfo {
    @JvmField
    var vipState: String = ""
}
