/*
 * A full-width bar, 4dp high, that shows upload progress by drawing rect with paint.
 * updateProgress stores the current percent as a fraction, then either posts a runnable for a zero
 * or near-equal target or animates progressProperty toward the target fraction. The running
 * animator is kept so onDetachedFromWindow can cancel it.
 */
package com.cydetro.record.widget;

import tasks.InstantProgressRunnable;

import views.ViewUtils;

import core.TaggedUpdateListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import app.ui.ProgressProperty;

public final class UploadingProgressBar extends View {
    public ObjectAnimator animator;
    public final Paint paint;
    public final ProgressProperty progressProperty;
    public final RectF rect;

    public UploadingProgressBar(Context context) {
        super(context);
        Paint paint = new Paint(1);
        paint.setColor(ViewUtils.getColor(this, 2131099691));
        this.paint = paint;
        this.progressProperty = new ProgressProperty(this, Float.TYPE);
        this.rect = new RectF();
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, ViewUtils.dp(4)));
    }

    public final void updateProgress(String requestId, final int progress, int target) {
        if (requestId == null) {
            return;
        }
        ProgressProperty property = this.progressProperty;
        // Progress 40 stores 0.4, which becomes the animation's start value because ofFloat is
        // given only the end value.
        property.value = progress / 100.0F;
        if (target == 0 || Math.abs(progress - target) <= 1) {
            post(new InstantProgressRunnable(target, 3, this));
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, target / 100.0F);
            // Starting this animator cancels any earlier one still running on the same property.
            animator.setAutoCancel(true);
            // The duration scales with distance at 3000 ms for the full range, so going from 20 to
            // 70 takes 50 / 100 × 3000 = 1500 ms.
            animator.setDuration((long) (Math.abs(target - progress) / 100.0F * 3000));
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new TaggedUpdateListener(requestId, 4));
            animator.start();
            this.animator = animator;
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        canvas.drawRect(this.rect, this.paint);
    }
}
