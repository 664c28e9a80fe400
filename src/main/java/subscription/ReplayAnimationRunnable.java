/*
 * A posted task that restarts the layout's animator when it runs.
 */
package subscription;

import android.animation.Animator;

import com.cydetro.record.subscription.ui.AbsVipLayout;

/** Plays the layout's button animation again (posted by AnimatorEndListener). */
public final class ReplayAnimationRunnable implements Runnable {
    public final AbsVipLayout layout;
    /** Which of the layout's runnables this is; 0, the replay, is the only one. */
    public final int kind;

    public ReplayAnimationRunnable(AbsVipLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The animator is read when the task runs, not when the task was posted.
        Animator animator = this.layout.getAnimator();
        // If the animator is null, the run does nothing.
        if (animator != null) {
            animator.start();
        }
    }
}
