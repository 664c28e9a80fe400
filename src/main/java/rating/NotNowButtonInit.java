/*
 * Configures the given TextView as a centred 15sp label in the secondary colour that starts
 * hidden; RatingChangeListener shows the panel's buttons after the first rating. Its margins are
 * PlayButtonInit's with the 20dp and 6dp values swapped.
 */
package rating;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import com.cydetro.record.R;
import com.cydetro.record.rate.RateLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The full form's "Not now" button: closes the panel without rating on Google Play. */
public final class NotNowButtonInit extends Lambda implements Function1 {
    public final RateLayout layout;

    public NotNowButtonInit(RateLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(20), 0, ViewUtils.dp(6), 0, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.rate_not_now);
        textView.setTextSize(15.0f);
        textView.setTextColor(ViewUtils.color(textView, R.color.text_secondary));
        textView.setVisibility(View.GONE);
        // The callback field is read when tapped, so one the host sets later still closes the
        // panel; nothing about the rating is recorded here.
        textView.setOnClickListener(v -> this.layout.dismissCallback.invoke());
        return Unit.INSTANCE;
    }
}
