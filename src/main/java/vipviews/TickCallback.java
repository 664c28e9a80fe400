/*
 * Passes the recording's usage updates on to RecordingBottomTip: each UsageStats received becomes
 * a seconds count handed to the tip's static onTimeTick, together with the tip kept here.
 */
package vipviews;

import com.cydetro.record.vip.RecordingBottomTip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import stats.UsageStats;

/**
 * Each usage value of the running recording (one a second) updates the recording tip's time left.
 */
public final class TickCallback extends Lambda<Unit> implements Function1<UsageStats, Unit> {
    public final RecordingBottomTip view;

    public TickCallback(RecordingBottomTip view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Unit invoke(UsageStats usageStats) {
        // A null update is passed on as zero seconds rather than skipped.
        RecordingBottomTip.onTimeTick(this.view, usageStats != null ? usageStats.seconds : 0);
        return Unit.INSTANCE;
    }
}
