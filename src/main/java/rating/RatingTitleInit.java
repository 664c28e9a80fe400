/*
 * A stateless function shared through INSTANCE that styles the given TextView as the bold 20sp
 * title in its own colour.
 */
package rating;

import android.view.Gravity;
import android.widget.TextView;

import app.util.AppUtils;
import com.cydetro.record.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The panel's question, full width and centred. */
public final class RatingTitleInit extends Lambda implements Function1 {
    public static final RatingTitleInit INSTANCE = new RatingTitleInit();

    public RatingTitleInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        // Only padding is set here, 16dp on the left, top and right and none below; no margins are
        // changed, so the view keeps the layout params it already has.
        textView.setPadding(ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.rate_title);
        textView.setTextSize(20.0f);
        AppUtils.applyFontWeight(textView, 700);
        textView.setTextColor(ViewUtils.color(textView, R.color.text_title));
        return Unit.INSTANCE;
    }
}
