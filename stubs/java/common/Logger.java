package common;

import android.util.Log;

/**
 * Stands in for the log SDK's logger: writes to android.util.Log.
 */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String message) {
        Log.e("logstats", message);
    }
}
