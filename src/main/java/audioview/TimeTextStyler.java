/*
 * Styles the time row of a sentence view as a stateless Function1: invoke casts its argument to
 * TextView, gives it 16dp sides and a 12dp top margin, sets 12sp caption-coloured text and returns
 * Unit. The one shared INSTANCE serves every row, since the styler keeps no state.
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
 * A RecordingSentenceView row: The sentence's start time, small and in the caption colour.
 */
public final class TimeTextStyler extends Lambda implements Function1 {
    public static final TimeTextStyler INSTANCE = new TimeTextStyler();

    public TimeTextStyler() {
        // Arity 1 tells Lambda that invoke takes exactly one argument, the row's TextView.
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView text = (TextView) view;
        // The rows keep the title row's 16dp sides; the time row's top margin parts one sentence from the next.
        AppUtils.setViewMargins(text, ViewUtils.dp(16), ViewUtils.dp(12), ViewUtils.dp(16), 0);
        text.setTextSize(12.0F);
        text.setTextColor(ViewUtils.color(text, R.color.text_caption));
        return Unit.INSTANCE;
    }
}
