/*
 * Sets margins, 16sp size and the primary text colour on a TextView, overwriting whatever those
 * were. The one INSTANCE is shared because it keeps no state.
 */
package audioview;

import android.widget.TextView;

import com.cydetro.record.R;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * A RecordingSentenceView row: The recognised sentence.
 */
public final class SentenceTextStyler extends Lambda implements Function1 {
    public static final SentenceTextStyler INSTANCE = new SentenceTextStyler();

    public SentenceTextStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView text = (TextView) view;
        AppUtils.setViewMargins(text, ViewUtils.dp(16), ViewUtils.dp(2), ViewUtils.dp(16), 0);
        // 16sp is in scaled pixels, so it follows the user's font size.
        text.setTextSize(16.0F);
        text.setTextColor(ViewUtils.color(text, R.color.text_primary));
        return Unit.INSTANCE;
    }
}
