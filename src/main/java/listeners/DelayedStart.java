/*
 * Runnable that calls onPurchaseSkipped at most once per run, and only while dialogDismissed is
 * still false.
 */
package listeners;

import com.cydetro.record.subscription.VipGuideActivity;

/**
 * Posted by the Play paywall 200 ms after it opens: when its products have neither loaded nor failed by then, the
 * loading dialog shows until they do.
 */
public final class DelayedStart implements Runnable {
    public final VipGuideActivity activity;

    public DelayedStart(VipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // isFinishing covers a page that was closed before the delay ran out, so nothing is shown
        // on an activity that is closing.
        if (!this.activity.dialogDismissed && !this.activity.isFinishing()) {
            this.activity.onPurchaseSkipped();
        }
    }
}
