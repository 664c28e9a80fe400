package logstats;

import app.request.EventBucket;

import util.StackTraceFormatter;

import java.util.HashMap;
import java.util.Iterator;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final synchronized void flushLogs(HashMap hashMap) {
        Iterator it = hashMap.keySet().iterator();
        if (!it.hasNext()) {
            hashMap.clear();
            return;
        }
        String str = (String) it.next();
        EventBucket eventBucket = (EventBucket) hashMap.get(str);
        System.currentTimeMillis();
        throw null;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
    	flushLogs(LogStats.crashLogs);
    	flushLogs(LogStats.cachedLogs);

        HashMap hashMap = new HashMap();
        hashMap.put("event_text", StackTraceFormatter.format(th));
        LogTracker.getInstance().logEvent("com.youdao.logstats.default_server", "sdk_app_crashed", null, null, hashMap);

        if (LogStats.previousHandler == null) {
            System.exit(2);
        } else {
            LogStats.previousHandler.uncaughtException(thread, th);
        }
    }
}
