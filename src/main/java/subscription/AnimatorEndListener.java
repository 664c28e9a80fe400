/*
 * The layout's repeat count works as a budget. With a count of 2, the first two ends each post a
 * replay and lower it to 1 and then 0; the third end finds 0, and the shake stops.
 */
package subscription;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cydetro.record.subscription.ui.AbsVipLayout;

/**
 * When a shake of the layout's button ends, plays it again after pause ms (through the layout's replayRunnable), as
 * long as the layout's repeat count lasts; each replay uses one.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AbsVipLayout layout;
    public final long pause;

    public AnimatorEndListener(AbsVipLayout layout, long pause) {
        this.layout = layout;
        this.pause = pause;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int left = this.layout.getAnimatorRepeatCount();
        if (left > 0) {
            this.layout.setAnimatorRepeatCount(left - 1);
            // The count is lowered before the post, so each replay always uses one.
            this.layout.postDelayed(this.layout.replayRunnable, this.pause);
        }
    }
}
