/*
 * Abstract ViewGroup base for subscription screens. It holds three Sku slots (current, first and
 * second), the chosen ProductId, and two strings read from resources when the view is built. It
 * also declares hook getters that return null here and that subclasses override to expose their
 * buttons and one Animator. Once getAnimator() returns a subclass animator, the window callbacks
 * drive it: it starts when the window becomes visible, pauses when the window is gone, and is
 * cancelled on detach. startAnimationWithDelay() and the two create*Animator() factories act on
 * whatever views and animator the subclass hooks return.
 */
package com.cydetro.record.subscription.ui;

import views.ViewUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import subscription.AnimatorEndListener;
import subscription.ReplayAnimationRunnable;
import subscription.ProductId;

import app.billing2.Sku;

public abstract class AbsVipLayout extends ViewGroup {

    public static final int NONE = 0;
    public Sku currentSku;
    public Sku firstSku;
    public Sku secondSku;
    public ProductId currentProductId;
    /**
     * Field initializers run after super(context), so getContext() is usable here. Both strings
     * are read once and stay fixed for the life of the instance.
     */
    public final String separator = getContext().getString(2131886532);
    public final String comma = getContext().getString(2131886290);

    /**
     * This is only the base default. Subclasses that override
     * getAnimatorRepeatCount/setAnimatorRepeatCount with their own field never read or write this
     * one.
     */
    public int animatorRepeatCount = Integer.MAX_VALUE;

    /**
     * onDetachedFromWindow() removes this runnable from the view's queue, so any post of it is
     * dropped once the view detaches.
     */
    public final ReplayAnimationRunnable replayRunnable = new ReplayAnimationRunnable(this, 0);

    public TextView getTvRestore() {
        return null;
    }

    public TextView getBtnConfirm() {
        return null;
    }

    public TextView getTvRule() {
        return null;
    }

    public TextView getBtnTryFree() {
        return null;
    }

    public TextView getBtnSubscribe() {
        return null;
    }

    public Animator getAnimator() {
        return null;
    }

    public View getBtnClose() {
        return null;
    }

    public CharSequence formatSku(Sku sku) {
        return null;
    }

    public void assignFirstSku(Sku sku) {
        this.firstSku = sku;
    }

    public void assignSecondSku(Sku sku) {
        this.secondSku = sku;
    }

    public final Sku getCurrentSku() {
        return this.currentSku;
    }

    public final Sku getFirstSku() {
        return this.firstSku;
    }

    public final Sku getSecondSku() {
        return this.secondSku;
    }

    public final void setCurrentSku(Sku sku) {
        this.currentSku = sku;
    }

    public final void setFirstSku(Sku sku) {
        this.firstSku = sku;
    }

    public final void setSecondSku(Sku sku) {
        this.secondSku = sku;
    }

    public int getAnimatorRepeatCount() {
        return this.animatorRepeatCount;
    }

    public void setAnimatorRepeatCount(int count) {
        this.animatorRepeatCount = count;
    }

    public AbsVipLayout(Context context) {
        super(context);
    }

    public final ObjectAnimator createConfirmAnimator() {
        // The animation rotates from -1.8 to 1.8 and back to 0 degrees in 200 ms. A repeat count
        // of 3 means four plays in total, about 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBtnConfirm(), "rotation", -1.8f, 1.8f, 0.0f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(3);
        return animator;
    }

    /**
     * The delay applies before the start, and pause goes to the end listener. getAnimator() is read
     * again for each step, and each step is skipped while it returns null.
     */
    public final void startAnimationWithDelay(long delay, long pause) {
        Animator delayTarget = getAnimator();
        if (delayTarget != null) {
            delayTarget.setStartDelay(delay);
        }
        // addListener does not replace earlier listeners, so every call leaves one more
        // AnimatorEndListener on the same animator.
        Animator listenTarget = getAnimator();
        if (listenTarget != null) {
            listenTarget.addListener(new AnimatorEndListener(this, pause));
        }
        Animator startTarget = getAnimator();
        if (startTarget != null) {
            startTarget.start();
        }
    }

    public final ObjectAnimator createTryFreeAnimator() {
        // The animation slides from -5dp to +5dp and back to 0 in 80 ms. A repeat count of 4 gives
        // five plays, about 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBtnTryFree(), "translationX", -ViewUtils.dpToPxFloat(5), ViewUtils.dpToPxFloat(5), 0.0f);
        animator.setDuration(80);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(4);
        return animator;
    }

    public final ProductId getCurrentProductId() {
        return this.currentProductId;
    }

    public final void setCurrentProductId(ProductId productId) {
        this.currentProductId = productId;
    }

    public final String getSeparator() {
        return this.separator;
    }

    public final String getComma() {
        return this.comma;
    }

    /**
     * Stops the animator and drops any pending replayRunnable, so neither acts on a detached view.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = getAnimator();
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(this.replayRunnable);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A value of 0 is View.VISIBLE and 8 is View.GONE. View.INVISIBLE (4) matches neither
        // branch and leaves the animator as it is. On visible the animator is started with
        // start(), not resumed.
        if (visibility == 0) {
            Animator animator = getAnimator();
            if (animator != null) {
                animator.start();
            }
        } else if (visibility == 8) {
            Animator animator = getAnimator();
            if (animator != null) {
                animator.pause();
            }
        }
    }
}
