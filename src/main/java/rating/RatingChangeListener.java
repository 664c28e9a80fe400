/*
 * Receives the tapped rating as a Number and updates RateLayout's fields directly. The first
 * rating switches mode from 0 to 1 and reveals the full form's views. Because that switch is
 * guarded by mode, later ratings only change the icon and subtitle and pulse again.
 */
package rating;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.cydetro.record.rate.RateLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on the stars (rating 1 to 5): the icon and the subtitle show that rating, the icon pulses,
 * and the panel opens its full form (thanks, the Google Play request and the two buttons) in place
 * of the close button.
 */
public final class RatingChangeListener extends Lambda implements Function1 {
    public final RateLayout layout;

    public RatingChangeListener(RateLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        int rating = ((Number) o).intValue();
        RateLayout layout = this.layout;
        // Both arrays are indexed by the rating itself, so a rating of 5 needs a sixth entry, at
        // index 5.
        layout.iconView.setImageResource(layout.starIcons[rating]);
        layout.subtitleText.setText(layout.ratingLabels[rating]);
        // Cancelling the previous pulse keeps two animators from driving the same scale at once on
        // quick repeated taps; the new one restarts from 1.0.
        if (layout.animator != null) {
            layout.animator.cancel();
        }
        layout.animator = ObjectAnimator.ofPropertyValuesHolder(layout.iconView,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f, 1.0f));
        layout.animator.setDuration(300L);
        layout.animator.start();
        if (layout.mode == 0) {
            layout.mode = 1;
            layout.closeButton.setVisibility(View.GONE);
            layout.commentText.setVisibility(View.VISIBLE);
            layout.hintText.setVisibility(View.VISIBLE);
            layout.leftButton.setVisibility(View.VISIBLE);
            layout.rightButton.setVisibility(View.VISIBLE);
        }
        // onMeasure and onLayout branch on mode.
        layout.requestLayout();
        return Unit.INSTANCE;
    }
}
