/*
 * Asks the log tracker's worker to upload pending logs, but only once LogStats is set up; before
 * that it warns and returns.
 */
package stats;

import logstats.LogStats;
import logstats.LogTracker;

/** The event log's upload on demand (after a login): flushes the logs waiting to be sent. */
public final class StatsManager {
    private StatsManager() {
    }

    public static void forceUpload() {
        if (!LogStats.initialized) {
            LogStats.warnNotInit("forceUpload");
            return;
        }
        LogTracker.getInstance().workerHandler.sendEmptyMessage(1);
    }
}
