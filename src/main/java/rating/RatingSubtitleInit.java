/*
 * Styles the given TextView as a centred 14sp line in the secondary colour with 8dp top padding.
 * Unlike the full form's parts it sets no visibility, so it shows from the start.
 */
package rating;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import com.cydetro.record.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The line under the title: how to rate; it then names the chosen rating. */
public final class RatingSubtitleInit extends Lambda implements Function1 {
    public final Context context;

    public RatingSubtitleInit(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(20), 0, ViewUtils.dp(20), 0, 10);
        textView.setPadding(0, ViewUtils.dp(8), 0, 0);
        textView.setGravity(Gravity.CENTER);
        // This starting text stays until RatingChangeListener sets subtitleText to
        // ratingLabels[rating] on the first tap.
        textView.setText(this.context.getString(R.string.rate_subtitle));
        textView.setTextSize(14.0f);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
        return Unit.INSTANCE;
    }
}
