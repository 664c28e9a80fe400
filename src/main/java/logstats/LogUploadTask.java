/*
 * Sends one stored log batch. On failure it records the attempt and puts the context back into the
 * config store, with a retry message scheduled 30 seconds later.
 */
package logstats;

import common.Logger;
import common.TimeSource;

import app.request.RequestConfig;
import app.request.RequestContext;

import http.LogRequest;

import util.StackTraceFormatter;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

public final class LogUploadTask implements Runnable {
    public final RequestContext context;
    public final LogTracker tracker;

    public LogUploadTask(LogTracker logTracker, RequestContext requestContext) {
        tracker = logTracker;
        context = requestContext;
    }

    @Override
    public final void run() {
        LogTracker.getConfig().checkConfig();
        RequestConfig config = context.getConfig();
        if (config == null) {
            Logger.error(String.format("serverKey: %s 非法！%s", new Object[]{"logServer", StackTraceFormatter.format(new Exception("see below"))}));
            return;
        }

        Map params;
        LogRequest logRequest;
        // Legacy mode with a server_url param starting with http (https included) uses UrlRequest.
        // Every other case, including a missing, null or non-http server_url, uses
        // BatchLogRequest.
        if (config.isLegacyMode() && (params = config.getParams()).containsKey("server_url") && params.get("server_url") != null && ((String) params.get("server_url")).startsWith("http")) {
            logRequest = new UrlRequest(this);
        } else {
            logRequest = new BatchLogRequest(this);
        }
        try {
            // Only status 200 counts as success. Any other code, or an IOException, falls through
            // to the retry bookkeeping; other exception types leave run without it.
            if (((Response) LogTracker.getHttpSender(tracker).send(logRequest)).code() == 200) {
                // upload success
                Logger.debug("p", "upload success");
                return;
            }
            Logger.debug("p", "upload failed");
        } catch (IOException e) {
            e.printStackTrace();
        }

        context.setAttempt(context.getAttempt() + 1);
        context.setFailedAt(TimeSource.now());
        // 设置30s定时
        synchronized (LogTracker.getSyncLock(tracker)) {
            LogTracker.getConfigStore(tracker).add(context);
            if (!LogTracker.getWorkerHandler(tracker).hasMessages(3)) {
                LogTracker.getWorkerHandler(tracker).sendEmptyMessageDelayed(3, 30000);
            }
        }
    }
}
