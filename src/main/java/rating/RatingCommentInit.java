/*
 * A stateless function shared through INSTANCE; it styles the TextView it receives as a 16sp
 * medium-weight line and hides it.
 */
package rating;

import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import com.cydetro.record.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The full form's thanks line under the stars. */
public final class RatingCommentInit extends Lambda implements Function1 {
    public static final RatingCommentInit INSTANCE = new RatingCommentInit();

    public RatingCommentInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(20), 0, ViewUtils.dp(20), 0, 10);
        // The 16dp gap above is padding, not margin, so it belongs to the view's own height and
        // vanishes with it while the view is GONE.
        textView.setPadding(0, ViewUtils.dp(16), 0, 0);
        textView.setText(R.string.rate_comment);
        textView.setTextSize(16.0f);
        // 500 is the medium weight on the 100 to 900 scale.
        AppUtils.applyFontWeight(textView, 500);
        textView.setTextColor(ViewUtils.color(textView, R.color.text_primary));
        // Part of the full form only: RatingChangeListener shows it.
        textView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
