/*
 * Builds each request from the task's RequestConfig at call time. The path is the config's
 * server_url param. The params are a copy of the config's params, with server_url taken out and
 * batchLog added.
 */
package logstats;

import app.request.RequestConfig;

import http.LogRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A log upload to a server of the old kind: the server's own address ("server_url" of its
 * RequestConfig) gets the server's params and the batch as it is, unencrypted.
 */
public final class UrlRequest extends LogRequest {
    public final LogUploadTask task;

    public UrlRequest(LogUploadTask task) {
        this.task = task;
    }

    @Override // http.LogRequest
    public final Map getHeaders() {
        return task.context.config.getHeaders();
    }

    @Override // http.LogRequest
    public final Map getParams() {
        // Copied, so removing server_url and adding batchLog leave the config's own map as it was;
        // getPath still reads server_url from that map.
        HashMap params = new HashMap(task.context.config.getParams());
        params.remove("server_url");
        params.put("batchLog", task.context.batchLog);
        return params;
    }

    @Override // http.LogRequest
    public final int getPriority() {
        // The priority comes from the global LogTracker config, not from the task.
        return LogTracker.getConfig().options.priority;
    }

    @Override // http.LogRequest
    public final String getPath() {
        RequestConfig config = task.context.config;
        return (String) config.getParams().get("server_url");
    }
}
