/*
 * Reacts to usage-stat updates. A state of 0 is ignored. When the width or height is not positive,
 * it resets the shared usage stats, keeping only the elapsed seconds, and shows the activity's
 * time-limit dialog.
 */
package app.home;

import com.cydetro.record.home.MainActivity;

import stats.UsageStats;
import recording.UsageStatsStore;
import app.langselect.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class TimerResetAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public TimerResetAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object statsValue) {
        int state;
        int width;
        UsageStats stats = (UsageStats) statsValue;

        state = stats.state;
        if (state == 0) {
            return Unit.INSTANCE;
        }

        width = stats.width;
        // Either dimension at or below zero triggers the reset. Example: width 0 with height 50
        // still resets.
        if (width <= 0 || stats.height <= 0) {
            UsageStatsStore usageStatsStore = UsageStatsStore.INSTANCE;
            usageStatsStore.getClass();
            MutableLiveData usageStats = UsageStatsStore.usageStats;
            // Falls back to 0 seconds when the LiveData has no value yet.
            int oldSeconds = 0;
            UsageStats oldStats = (UsageStats) usageStats.getValue();
            if (oldStats != null) {
                oldSeconds = oldStats.seconds;
            }

            // Only the old seconds count is carried over. The state and the next two numeric
            // arguments start at 0.
            UsageStats newStats = new UsageStats(0, oldSeconds, 0, 0, 12, null);

            AppUtilsKt.setValueIfChanged(usageStats, newStats);
            int launchCount = MainActivity.launchCount;
            this.activity.showTimeLimitedDialog();
        }

        return Unit.INSTANCE;
    }
}
