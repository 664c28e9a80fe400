/*
 * Styles the given TextView as a 14sp line in the secondary colour and hides it until the full
 * form opens. Its string and colour come from the stored Context rather than from the view.
 */
package rating;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import com.cydetro.record.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The full form's request to rate on Google Play, above the two buttons. */
public final class RatingHintInit extends Lambda implements Function1 {
    public final Context context;

    public RatingHintInit(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(20), 0, ViewUtils.dp(20), 0, 10);
        // The 8dp above and 20dp below are padding, part of the view's height, so the space before
        // the buttons appears only once the view is shown.
        textView.setPadding(0, ViewUtils.dp(8), 0, ViewUtils.dp(20));
        textView.setText(this.context.getString(R.string.rate_hint));
        textView.setTextSize(14.0f);
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
        textView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
