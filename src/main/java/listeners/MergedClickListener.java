/*
 * Counts clicks in clicks and times them against lastClick on the uptime clock. With count 3,
 * clicks at 0, 300 and 700 ms run the action on the third. A click at 1300 ms instead would reset
 * the count to 1.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Merges a run of quick clicks into one: the action runs on the count-th click when each click came
 * within 500 ms of the one before; a slower click starts the count again.
 */
public final class MergedClickListener implements View.OnClickListener {
    public final int count;
    public final Function1 action;
    private int clicks;
    private long lastClick;

    public MergedClickListener(int count, Function1 action) {
        this.count = count;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        // lastClick starts at 0, so the first click normally counts as 1; a count of 1 or less
        // runs the action on every click.
        clicks = now - lastClick <= 500L ? clicks + 1 : 1;
        lastClick = now;
        if (clicks >= count) {
            // Reset before the action runs, so the next quick click starts a fresh run at 0 + 1.
            clicks = 0;
            action.invoke(view);
        }
    }
}
