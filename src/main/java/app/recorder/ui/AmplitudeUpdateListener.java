/*
 * Feeds a running ValueAnimator's value into the graph view on every frame and asks the view to
 * redraw.
 */
package app.recorder.ui;

import android.animation.ValueAnimator;

import com.cydetro.record.audio.view.DecibelAmplitudeView;

/**
 * Scrolls the decibel graph: each frame sets the offset within one bar step, and the view adds a
 * bar whenever the offset starts a new step (DecibelAmplitudeView.onDraw).
 */
public final class AmplitudeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DecibelAmplitudeView view;

    public AmplitudeUpdateListener(DecibelAmplitudeView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or this cast
        // fails. The invalidate call then makes onDraw read the new offset.
        this.view.scrollOffset = (Float) animation.getAnimatedValue();
        this.view.invalidate();
    }
}
