/*
 * Styles the translation row as a stateless Function1: invoke casts its argument to TextView and
 * gives it 16dp sides. It uses only a 2dp top margin, against the time row's 12dp. It sets 14sp
 * caption-coloured text and returns Unit, as Function1 requires.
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
 * A RecordingSentenceView row: The sentence's translation (hidden while there is none).
 */
public final class TranslationTextStyler extends Lambda implements Function1 {
    public static final TranslationTextStyler INSTANCE = new TranslationTextStyler();

    public TranslationTextStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView text = (TextView) view;
        AppUtils.setViewMargins(text, ViewUtils.dp(16), ViewUtils.dp(2), ViewUtils.dp(16), 0);
        text.setTextSize(14.0F);
        text.setTextColor(ViewUtils.color(text, R.color.text_caption));
        return Unit.INSTANCE;
    }
}
