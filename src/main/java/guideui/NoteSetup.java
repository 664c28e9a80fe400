/*
 * Init lambda for the start page's feature lines. Each instance keeps one string resource and
 * applies the same margins, width cap, size, weight and hint colour to the TextView it receives.
 */
package guideui;

import android.widget.TextView;

import app.util.AppUtils;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;

/**
 * A feature line of the start page (INSTANCE: the one just above the footer; FooterSetup holds the other). The
 * start page's texts form one column 16dp to the right of the illustration, at most 180dp wide so that it fits
 * beside it on a phone.
 */
public final class NoteSetup extends Lambda implements Function1 {
    public static final NoteSetup INSTANCE = new NoteSetup(R.string.real_time_transcription);

    /**
     * Fixed at construction; FooterSetup's instance differs from INSTANCE only here.
     */
    private final int textRes;

    public NoteSetup(int textRes) {
        super(1);
        this.textRes = textRes;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(16), ViewUtils.dp(0), 0, 0, 12);
        textView.setMaxWidth(ViewUtils.dp(180));
        textView.setText(textRes);
        // setTextSize(float) takes sp, so 14 follows the user's font scale while the 180dp cap
        // stays fixed; large fonts wrap onto more lines.
        textView.setTextSize(14.0F);
        AppUtils.applyFontWeight(textView, 600);
        textView.setTextColor(ViewUtils.color(textView, R.color.text_hint));
        return Unit.INSTANCE;
    }
}
