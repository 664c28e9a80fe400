/*
 * Handles uncaught exceptions for the app. It passes the two static log maps in LogStats to
 * flushLogs and records a crash event carrying the formatted stack trace. It then hands the
 * exception to the handler that was installed before it, or exits with status 2 when there was
 * none.
 */
package logstats;

import app.request.EventBucket;

import util.StackTraceFormatter;

import java.util.HashMap;
import java.util.Iterator;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final synchronized void flushLogs(HashMap logs) {
        Iterator keys = logs.keySet().iterator();
        if (!keys.hasNext()) {
            logs.clear();
            return;
        }
        String key = (String) keys.next();
        EventBucket eventBucket = (EventBucket) logs.get(key);
        System.currentTimeMillis();
        throw null;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable exception) {
    	flushLogs(LogStats.crashLogs);
    	flushLogs(LogStats.cachedLogs);

        HashMap fields = new HashMap();
        fields.put("event_text", StackTraceFormatter.format(exception));
        LogTracker.getInstance().logEvent("com.youdao.logstats.default_server", "sdk_app_crashed", null, null, fields);

        // Delegation comes after the crash event is queued, because the previous handler or
        // System.exit may end the process.
        if (LogStats.previousHandler == null) {
            System.exit(2);
        } else {
            LogStats.previousHandler.uncaughtException(thread, exception);
        }
    }
}
