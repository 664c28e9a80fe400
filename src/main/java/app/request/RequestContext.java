/*
 * Mutable per-request state held in public fields; getAttempt and setAttempt work on retryCount
 * rather than attempt.
 */
package app.request;

import java.util.HashMap;
import java.util.Map;

public final class RequestContext {
    public int retryCount;
    public Map extras;

    public RequestContext() {
        this.extras = new HashMap();
        this.retryCount = 0;
    }

    public String batchLog;
    public String failedAt;

    public int attempt;
    /**
     * Not set by the constructor, so getConfig returns null until assigned.
     */
    public RequestConfig config;

    public final int getAttempt() {
        return this.retryCount;
    }

    public final RequestConfig getConfig() {
        return this.config;
    }

    public final void setFailedAt(String failedAt) {
        this.failedAt = failedAt;
    }

    public final void setAttempt(int attempt) {
        this.retryCount = attempt;
    }

}
