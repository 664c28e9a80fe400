/*
 * Reports a successful outcome as an Exception subclass with no message, carrying an optional
 * request id, last-message timestamp and click timestamp.
 */
package com.cydetro.record.websocket;

import androidx.annotation.Keep;

@Keep
public final class ZhiyunSuccess extends Exception {
    private final Long clickTs;
    private final Long lastMessageTs;
    private final String requestId;

    public ZhiyunSuccess() {
        // Leaves all three values null.
        this(null, null, null);
    }

    public ZhiyunSuccess(String requestId, Long lastMessageTs, Long clickTs) {
        this.requestId = requestId;
        this.lastMessageTs = lastMessageTs;
        this.clickTs = clickTs;
    }

    /** Kotlin's default-argument form: mask bit 2 leaves lastMessageTs, bit 4 clickTs null. */
    public ZhiyunSuccess(String requestId, Long lastMessageTs, Long clickTs, int mask, Object marker) {
        // The mask decides per value: mask 6 nulls both timestamps and keeps requestId, and mask 0
        // keeps everything; marker is never read.
        this(requestId, (mask & 2) != 0 ? null : lastMessageTs, (mask & 4) != 0 ? null : clickTs);
    }

    public final Long getClickTs() {
        return this.clickTs;
    }

    public final Long getLastMessageTs() {
        return this.lastMessageTs;
    }

    public final String getRequestId() {
        return this.requestId;
    }
}
