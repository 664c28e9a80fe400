/*
 * Configures one star ImageView per call. The index and the bar are fixed per instance, so each
 * star gets its own StarButtonInit. Clicks go through ButtonFactory to a RatingClickListener that
 * holds both the star and the bar.
 */
package rating;

import android.widget.ImageView;

import app.util.AppUtils;
import buttons.ButtonFactory;
import com.cydetro.record.R;
import com.cydetro.record.rate.MyRatingBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * One star of MyRatingBar: unlit at first, tagged with its zero-based index, which a tap turns into
 * the rating (RatingClickListener).
 */
public final class StarButtonInit extends Lambda implements Function1 {
    public final int index;
    public final MyRatingBar ratingBar;

    public StarButtonInit(int index, MyRatingBar ratingBar) {
        super(1);
        this.index = index;
        this.ratingBar = ratingBar;
    }

    @Override
    public final Object invoke(Object o) {
        ImageView star = (ImageView) o;
        // The tag is stored boxed as an Integer, so whatever reads it must cast it back to
        // Integer.
        star.setTag(Integer.valueOf(this.index));
        star.setImageResource(R.drawable.rating4);
        int padding = ViewUtils.dp(4);
        star.setPadding(padding, padding, padding, padding);
        // The last star leaves room at the bar's end for RateLayout's 34dp close button, which
        // RateLayout places over the bar's right end.
        if (this.index == this.ratingBar.getNumStars() - 1) {
            // With five stars only index 4 gets this margin; 38dp is the 34dp close button plus
            // 4dp to spare.
            AppUtils.setViewMarginsDefault(star, 0, 0, ViewUtils.dp(38), 0, 11);
        }
        ButtonFactory.setOnClick(star, new RatingClickListener(star, this.ratingBar));
        return Unit.INSTANCE;
    }
}
