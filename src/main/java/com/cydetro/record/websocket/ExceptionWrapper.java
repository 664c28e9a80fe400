/*
 * Carries a caught throwable alongside the request id, last-message timestamp and click timestamp,
 * all nullable and fixed at construction.
 */
package com.cydetro.record.websocket;

import androidx.annotation.Keep;

@Keep
public final class ExceptionWrapper extends Exception {
    private final Long clickTs;
    private final Long lastMessageTs;
    /**
     * Kept only in this field and not passed to Exception as the cause, so getCause() returns
     * null.
     */
    private final Throwable real;
    private final String requestId;

    public ExceptionWrapper(Throwable real, String requestId, Long lastMessageTs, Long clickTs) {
        this.real = real;
        this.requestId = requestId;
        this.lastMessageTs = lastMessageTs;
        this.clickTs = clickTs;
    }

    public final Long getClickTs() {
        return this.clickTs;
    }

    public final Long getLastMessageTs() {
        return this.lastMessageTs;
    }

    public final Throwable getReal() {
        return this.real;
    }

    public final String getRequestId() {
        return this.requestId;
    }
}
