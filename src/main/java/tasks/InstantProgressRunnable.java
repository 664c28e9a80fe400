/*
 * A posted task that writes a percentage into the bar's progress property as a fraction, with no
 * animation.
 */
package tasks;

import com.cydetro.record.widget.UploadingProgressBar;

/**
 * Posted by the upload bar when no animation is needed: sets its fill to target percent at once.
 * kind is the post's purpose (3, the bar's direct update).
 */
public final class InstantProgressRunnable implements Runnable {
    public final int target;
    public final int kind;
    public final UploadingProgressBar bar;

    public InstantProgressRunnable(int target, int kind, UploadingProgressBar bar) {
        this.target = target;
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final void run() {
        // Float division turns the percentage into a fraction: a target of 45 gives 0.45, and 100
        // gives 1.0.
        this.bar.progressProperty.set(this.bar, this.target / 100.0F);
    }
}
