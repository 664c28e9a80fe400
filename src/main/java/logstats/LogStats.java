/*
 * Static entry points and shared state for the logging code: the cached and crash log maps, the
 * one CrashReporter instance, the init flag and the handler it replaced. Calls made before
 * initialized is set only log an error with the current stack trace and do nothing else.
 */
package logstats;

import android.text.TextUtils;
import android.util.Log;

import common.Logger;

import util.StackTraceFormatter;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LogStats {
    public static final HashMap cachedLogs = new HashMap();
    public static final HashMap crashLogs = new HashMap();
    public static final CrashReporter crashReporter = new CrashReporter();
    public static volatile boolean initialized = false;
    public static Thread.UncaughtExceptionHandler previousHandler;

    public static void warnNotInit(String method) {
        Log.e("s", "还没init就调用了" + method + "()！当前调用栈：\n" + StackTraceFormatter.format(new Exception("see below")));
    }

    /**
     * Drops the event when eventId is null or empty. Otherwise it goes to the default server key
     * with the properties, and with no value or extra fields.
     */
    public static synchronized void recordEvent(String eventId, LinkedHashMap properties) {
        synchronized (LogStats.class) {
            if (!initialized) {
                warnNotInit("onEvent");
                return;
            }
            if (TextUtils.isEmpty(eventId)) {
                Logger.debug("s", "unexpected null parameter 'eventId' in onEvent");
                return;
            }
            LogTracker.getInstance().logEvent("com.youdao.logstats.default_server", eventId, null, properties, null);
        }
    }

    public static LogConfig getLogConfig() {
        if (!initialized) {
            warnNotInit("getLogConfig");
            return null;
        }
        return LogTracker.config;
    }
}
