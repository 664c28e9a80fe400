/*
 * Handles messages on whatever looper it is given. Only what 2 does anything: it writes the
 * message's server name to the debug log. Every other message is dropped.
 */
package logstats;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import common.Logger;

/**
 * LogTracker's worker, on its "logThread" looper: 1 starts or flushes the upload, 2 carries one log
 * (Bundle "log", "server"), 3 retries logs kept after a failed upload. This build has no log server
 * and no upload path (LogUploadTask waits on org.apache.http), so a log ends here, after
 * LogTracker.logEvent has written it to the debug log.
 */
public final class LogHandler extends Handler {
    public final LogTracker tracker;

    public LogHandler(LogTracker tracker, Looper looper) {
        super(looper);
        this.tracker = tracker;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 2) {
            // The server name is read from the message's Bundle; a message without that key logs
            // null.
            Logger.debug("p", "not uploaded, no log server for " + message.getData().getString("server"));
        }
    }
}
