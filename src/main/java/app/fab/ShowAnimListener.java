/*
 * Animator listener like HideAnimListener, but it records state 1 and keeps a cancel flag. It
 * applies visibility 0 when the animation starts. On a normal end it applies the final visibility
 * and calls onFabAction with the callback's button. After a cancel it only resets the controller.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimListener extends AnimatorListenerAdapter {

    public final boolean visible;
    public final AnimationEndListener listener;
    public final FabAnimationController owner;
    /**
     * Needed because Android calls onAnimationEnd after onAnimationCancel too; the flag keeps a
     * cancelled run from applying the final visibility or calling back.
     */
    public boolean cancelled;

    public ShowAnimListener(FabAnimationController owner, boolean visible, AnimationEndListener listener) {
        this.owner = owner;
        this.visible = visible;
        this.listener = listener;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FabAnimationController owner = this.owner;
        // Cleared before the cancel check, so the controller returns to state 0 whether or not the
        // run was cancelled.
        owner.state = 0;
        owner.currentAnimator = null;
        if (!this.cancelled) {
            boolean visible = this.visible;
            // For example, visible=true gives applyVisibility(8, true) and visible=false gives
            // applyVisibility(4, false).
            owner.holder.applyVisibility(visible ? 8 : 4, visible);
            AnimationEndListener listener = this.listener;
            if (listener != null) {
                VisibilityCallback callback = (VisibilityCallback) listener;
                callback.callback.onFabAction(callback.button);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        FabAnimationController owner = this.owner;
        owner.holder.applyVisibility(0, this.visible);
        owner.state = 1;
        owner.currentAnimator = animation;
        // Reset on each start, so a listener reused after a cancel behaves normally on its next
        // run.
        this.cancelled = false;
    }
}
