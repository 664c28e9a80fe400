/*
 * Keeps request headers and params in concurrent maps behind volatile fields, plus a legacy flag
 * that can only be switched on.
 */
package app.request;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds request headers and params in thread-safe maps.
 */
public final class RequestConfig {
    private volatile Map<String, String> headers;
    private volatile Map<String, String> params;

    private volatile boolean isLegacyMode;

    public RequestConfig() {
        this.headers = new ConcurrentHashMap<String, String>();
        this.params = new ConcurrentHashMap<String, String>();
    }

    public final Map getHeaders() {
        return this.headers;
    }

    /**
     * Returns the live map; a reference taken before mergeParams no longer sees later params.
     */
    public final Map getParams() {
        return this.params;
    }

    public final boolean isLegacyMode() {
        return this.isLegacyMode;
    }

    public final void enableLegacyMode() {
        this.isLegacyMode = true;
    }

    // Replaces the params with the given ones, keeping only the current server_url.
    public final void mergeParams(HashMap newParams) {
        // Filled completely before being published by the single assignment below; a server_url in
        // newParams overrides the carried one.
        Map<String, String> mergedParams = new ConcurrentHashMap<String, String>();

        if (this.params.containsKey("server_url")) {
            mergedParams.put("server_url", this.params.get("server_url"));
        }

        mergedParams.putAll(newParams);
        this.params = mergedParams;
    }

    @Deprecated
    public RequestConfig(String serverUrl) {
        // Runs the no-arg constructor first so params exists before the put.
        this();
        this.params.put("server_url", serverUrl);
    }

}
