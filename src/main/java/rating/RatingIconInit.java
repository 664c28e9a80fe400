/*
 * A stateless function shared through INSTANCE: it takes an ImageView, sets its margins and top
 * padding, shows the starting face image and returns Unit.
 */
package rating;

import android.widget.ImageView;

import app.util.AppUtils;
import com.cydetro.record.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The rating face above the title: no rating yet (RatingChangeListener swaps it per star count). */
public final class RatingIconInit extends Lambda implements Function1 {
    public static final RatingIconInit INSTANCE = new RatingIconInit();

    public RatingIconInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ImageView imageView = (ImageView) o;
        // Right margin: the icon's inset in the full form. The space above it is padding, which
        // RateLayout's height sum includes.
        AppUtils.setViewMarginsDefault(imageView, 0, 0, ViewUtils.dp(20), 0, 11);
        imageView.setPadding(0, ViewUtils.dp(24), 0, 0);
        // RatingChangeListener later replaces this image with starIcons[rating], and nothing here
        // sets it back.
        imageView.setImageResource(R.drawable.ic_rate_0);
        return Unit.INSTANCE;
    }
}
