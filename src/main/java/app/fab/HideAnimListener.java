/*
 * Animator listener that mirrors one animation's lifecycle onto its FabAnimationController. At
 * start it applies visibility 0 through the holder and records state 2 and the running animator.
 * At end it resets state to 0, clears the animator and, when a listener was given, calls
 * onFabDone.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideAnimListener extends AnimatorListenerAdapter {

    public final boolean visible;
    public final AnimationEndListener listener;
    public final FabAnimationController owner;

    public HideAnimListener(FabAnimationController owner, boolean visible, AnimationEndListener listener) {
        this.owner = owner;
        this.visible = visible;
        this.listener = listener;
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, and nothing here tells a cancel apart
     * from a normal end.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        FabAnimationController owner = this.owner;
        owner.state = 0;
        owner.currentAnimator = null;
        AnimationEndListener listener = this.listener;
        if (listener != null) {
            // The listener is cast without a check, so only a VisibilityCallback may be passed in.
            VisibilityCallback callback = (VisibilityCallback) listener;
            callback.callback.onFabDone();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        FabAnimationController owner = this.owner;
        owner.holder.applyVisibility(0, this.visible);
        owner.state = 2;
        owner.currentAnimator = animation;
    }
}
