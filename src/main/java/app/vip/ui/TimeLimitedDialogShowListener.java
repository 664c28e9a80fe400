/*
 * Logs an analytics event when the time-limit dialog appears. The layout's singleLimit flag
 * selects the single-limit or the total-limit event.
 */
package app.vip.ui;

import android.content.DialogInterface;

import com.cydetro.record.vip.TimeLimitedLayout;

import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class TimeLimitedDialogShowListener implements DialogInterface.OnShowListener {
    public final TimeLimitedLayout layout;

    public TimeLimitedDialogShowListener(TimeLimitedLayout timeLimitedLayout) {
        this.layout = timeLimitedLayout;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TimeLimitedLayout timeLimitedLayout = this.layout;
        Intrinsics.checkNotNullParameter(timeLimitedLayout, "$layout");
        // The flag is read at show time rather than when the listener was built.
        Analytics.logEvent(timeLimitedLayout.singleLimit ? "subs_singleLimit_box" : "subs_totalLimit_box", null, null, 30);
    }
}
