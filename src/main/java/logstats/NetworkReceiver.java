/*
 * Forwards every broadcast it receives to tracker.updateNetworkState with the receiving context.
 * It doesn't check the intent's action, so any broadcast it is registered for triggers the update.
 */
package logstats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Updates LogTracker's network type on each connectivity change.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final LogTracker tracker;

    public NetworkReceiver(LogTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        tracker.updateNetworkState(context);
    }
}
