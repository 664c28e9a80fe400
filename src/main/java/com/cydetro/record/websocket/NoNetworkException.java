/*
 * A checked exception that only wraps the socket failure given as its cause.
 */
package com.cydetro.record.websocket;

/** A speech socket failure that happened while the device had no network (RecordReporter reports it as NoNetwork). */
public final class NoNetworkException extends Exception {
    public NoNetworkException(Throwable cause) {
        super(cause);
    }
}
