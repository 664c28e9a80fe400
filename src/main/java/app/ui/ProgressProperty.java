/*
 * An android.util.Property named progress that ObjectAnimator can drive on an
 * UploadingProgressBar. Each set stores the fraction and resizes the bar's rect, and get returns
 * the stored value.
 */
package app.ui;

import android.util.Property;

import com.cydetro.record.widget.UploadingProgressBar;

/**
 * The upload bar's fill as a fraction from 0 to 1, animatable with ObjectAnimator: setting it
 * resizes the drawn rectangle to that share of the bar's width.
 */
public final class ProgressProperty extends Property<UploadingProgressBar, Float> {
    public final UploadingProgressBar bar;
    public float value;

    public ProgressProperty(UploadingProgressBar bar, Class<Float> type) {
        super(type, "progress");
        this.bar = bar;
    }

    @Override
    public final Float get(UploadingProgressBar object) {
        return this.value;
    }

    @Override
    public final void set(UploadingProgressBar object, Float fraction) {
        this.value = fraction;
        // For a 300px-wide bar, 0.25 gives a rect from 0 to 75 across the full height; invalidate
        // then redraws it.
        object.rect.set(0F, 0F, object.getWidth() * fraction, object.getHeight());
        object.invalidate();
    }
}
