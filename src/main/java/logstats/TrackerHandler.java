/*
 * Main-thread handler owned by LogTracker. It matches message 4 but does nothing for it or for any
 * other message.
 */
package logstats;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TrackerHandler extends Handler {
    public final LogTracker tracker;

    public TrackerHandler(LogTracker logTracker) {
        super(Looper.getMainLooper());
        tracker = logTracker;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (message.what == 4) {
            // no work is done for this message
        }
    }
}
