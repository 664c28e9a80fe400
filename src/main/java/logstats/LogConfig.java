/*
 * Holds one Options object, set through a private constructor, so init is the only way to make a
 * config; init stores it in LogTracker.config. init is synchronized and returns at once when
 * LogStats.initialized is already set, so later calls keep the first context.
 */
package logstats;

import android.content.Context;

import app.request.RequestConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The log SDK's settings: the context it runs in, the debug flag, the upload priority and the log
 * servers by key. init sets them once and marks LogStats initialized. The only server is the default
 * key LogStats logs to, with no URL: this build has no log server.
 */
public final class LogConfig {
    // The batch upload path (BatchLogRequest.getPath); no log server, so none
    public static String path;
    public final Options options;

    public static final class Options {
        public Context context;
        public boolean debug;
        public int priority;
        public final Map<String, RequestConfig> servers = new HashMap<>();
    }

    private LogConfig(Options options) {
        this.options = options;
    }

    public final void checkConfig() {
        // Throws when either part is missing; init always supplies both, since servers gets one
        // entry.
        if (options.context == null || options.servers.isEmpty()) {
            throw new IllegalStateException("LogConfig needs a context and a server");
        }
    }

    public static synchronized void init(Context context) {
        if (LogStats.initialized) {
            return;
        }
        Options options = new Options();
        // The application context is kept instead of the caller's, so the config holds no activity
        // alive.
        options.context = context.getApplicationContext();
        // debug and priority keep their field defaults, false and 0; priority is the value
        // UrlRequest.getPriority reports.
        options.servers.put("com.youdao.logstats.default_server", new RequestConfig());
        LogTracker.config = new LogConfig(options);
        LogStats.initialized = true;
    }
}
