/*
 * Scrolling bar meter for live decibel levels. When a draw finds scrollOffset smaller than at the
 * previous draw, it samples DecibelMonitor.decibel, maps the level to a bar height and queues it,
 * dropping the oldest bar once the queue exceeds maxAmplitudeCount. Bars are drawn leftward from
 * startX, newest first, on a canvas shifted by scrollOffset. Becoming visible starts or resumes
 * the animator with the active color, and going GONE pauses it and repaints in another color.
 */
package com.cydetro.record.audio.view;

import dimens.DimensionUtils;

import androidx.core.view.OneShotPreDrawListener;

import app.recorder.ui.DecibelAnimationStarter;
import app.recorder.ui.DecibelWidthMeasurer;
import app.recorder.ui.DecibelAmplitudeViewCompanion;

import views.ViewUtils;
import recorder.DecibelMonitor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.LinkedList;

public final class DecibelAmplitudeView extends View {
    public ValueAnimator animator;
    public final LinkedList amplitudeArray;
    public final float barGap;
    public final float barWidth;
    public final float baseHeight;
    public final float cornerRadius;
    public boolean enabled;
    public float lastScrollOffset;
    public final float maxBarHeight;
    public int maxAmplitudeCount;
    public final Paint paint;
    public float scrollOffset;
    public int startX;

    static {
        new DecibelAmplitudeViewCompanion(null);
    }

    public DecibelAmplitudeView(Context context) {
        super(context);
        this.barGap = ViewUtils.dpFloat(5);
        this.barWidth = ViewUtils.dpFloat(2);
        this.cornerRadius = ViewUtils.dpFloat(1);
        this.maxBarHeight = ViewUtils.dpFloat(1);
        this.baseHeight = ViewUtils.dpFloat(20);
        this.amplitudeArray = new LinkedList();
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the rounded bar edges.
        this.paint = new Paint(1);
        this.enabled = true;
        OneShotPreDrawListener.add(this, new DecibelAnimationStarter(this, this));
    }

    /**
     * Does nothing once enabled is false, and a null animator gets only the color change.
     */
    public final void startAnimation() {
        if (!this.enabled) {
            return;
        }
        this.paint.setColor(ViewUtils.color(this, 2131099691));
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && valueAnimator.isPaused()) {
            ValueAnimator toResume = this.animator;
            if (toResume != null) {
                toResume.resume();
                return;
            }
            return;
        }
        ValueAnimator running = this.animator;
        if (running == null || !running.isRunning()) {
            ValueAnimator toStart = this.animator;
            if (toStart != null) {
                toStart.start();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        OneShotPreDrawListener.add(this, new DecibelWidthMeasurer(this, this));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        OneShotPreDrawListener.add(this, new DecibelWidthMeasurer(this, this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int level;
        super.onDraw(canvas);
        canvas.translate(-this.scrollOffset, 0.0f);
        if (this.scrollOffset < this.lastScrollOffset) {
            // Popping before offering keeps the queue at most maxAmplitudeCount + 1: at that size
            // one bar leaves and one arrives.
            if (this.amplitudeArray.size() > this.maxAmplitudeCount) {
                this.amplitudeArray.pop();
            }
            // A missing reading counts as 0, and the cast truncates, so 62.9 becomes 62.
            Double d = DecibelMonitor.decibel.getValue();
            if (d == null) {
                level = 0;
            } else {
                level = (int) d.doubleValue();
            }
            // Clamp the decibel level to 45..70 before turning it into a bar height
            if (level < 45) {
                level = 45;
            }
            if (level > 70) {
                level = 70;
            }
            // Level 45 gives 20 and level 70 gives 120, so the fraction passed on runs from 0.2 to
            // 1.2. Level 55 gives 60, which becomes 0.6.
            int scaled = (level - 40) * 4;
            this.amplitudeArray.offer(Integer.valueOf((int) DimensionUtils.interpolate(this.baseHeight, this.maxBarHeight, scaled / 100.0f, this.maxBarHeight)));
        }
        this.lastScrollOffset = this.scrollOffset;
        int last = this.amplitudeArray.size() - 1;
        // Newest bar is drawn at startX, older ones step to the left
        for (int index = last; -1 < index; index--) {
            Object amplitude = this.amplitudeArray.get(index);
            int barHeight = ((Number) amplitude).intValue();
            float radius = this.cornerRadius;
            // Centers each bar in a baseHeight band under the top padding. barHeight / 2 is
            // integer division, so a 25 px bar in a 60 px band starts at 30 − 12 = 18.
            float barTop = ((this.baseHeight / 2) + getPaddingTop()) - (barHeight / 2);
            canvas.drawRoundRect((this.startX - ((this.barGap + this.barWidth) * (last - index))) - this.barWidth, barTop, this.startX - ((this.barGap + this.barWidth) * (last - index)), barTop + barHeight, radius, radius, this.paint);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 0 is VISIBLE and 8 is GONE, so INVISIBLE leaves the animator and the color as they are.
        if (visibility != 0) {
            if (visibility == 8) {
                this.paint.setColor(ViewUtils.color(this, 2131100390));
                ValueAnimator valueAnimator = this.animator;
                if (valueAnimator != null) {
                    valueAnimator.pause();
                }
                invalidate();
                return;
            }
            return;
        }
        startAnimation();
    }
}
