/*
 * Init lambda for the start page's second text line. It shares the column geometry of TitleSetup
 * and NoteSetup but uses an 8dp top margin, regular weight and the primary colour.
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
 * What the app does, under the title. The start page's texts form one column 16dp to the right of the
 * illustration, at most 180dp wide so that it fits beside it on a phone.
 */
public final class SubtitleSetup extends Lambda implements Function1 {
    public static final SubtitleSetup INSTANCE = new SubtitleSetup();

    public SubtitleSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        // The 8dp top margin is the only gap between the title and this line; the title and the
        // feature lines use 0.
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(16), ViewUtils.dp(8), 0, 0, 12);
        textView.setMaxWidth(ViewUtils.dp(180));
        textView.setText(R.string.tag_app_name);
        // At 16sp this sits between the 28sp title and the 14sp feature lines.
        textView.setTextSize(16.0F);
        AppUtils.applyFontWeight(textView, 400);
        textView.setTextColor(ViewUtils.color(textView, R.color.text_primary));
        return Unit.INSTANCE;
    }
}
