/*
 * An exception carrying a failure message plus the request id, last-message timestamp, click
 * timestamp and close code, all fixed at construction and read back through getters.
 */
package com.cydetro.record.websocket;

import androidx.annotation.Keep;

@Keep
public final class ZhiyunError extends Exception {
    private final Long clickTs;
    private final String closeCode;
    private final Long lastMessageTs;
    private final String requestId;

    public ZhiyunError(String message, String requestId, Long lastMessageTs, String closeCode, Long clickTs) {
        // Only the message reaches Exception; the other four values live solely in this class's
        // fields.
        super(message);
        this.requestId = requestId;
        this.lastMessageTs = lastMessageTs;
        this.closeCode = closeCode;
        this.clickTs = clickTs;
    }

    public final Long getClickTs() {
        return this.clickTs;
    }

    public final String getCloseCode() {
        return this.closeCode;
    }

    public final Long getLastMessageTs() {
        return this.lastMessageTs;
    }

    public final String getRequestId() {
        return this.requestId;
    }
}
