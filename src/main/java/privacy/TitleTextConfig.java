/*
 * A stateless one-argument function, so one shared INSTANCE serves every call; it sets the title's
 * margins, text, 28sp size, weight and colour on the TextView it receives and returns Unit.
 */
package privacy;

import android.widget.TextView;

import app.util.AppUtils;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;

/** GuidePrivacyLayout's title, above the notice text. */
public final class TitleTextConfig extends Lambda implements Function1 {
    public static final TitleTextConfig INSTANCE = new TitleTextConfig();

    public TitleTextConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(32), 0, ViewUtils.dp(32), ViewUtils.dp(12), 2);
        textView.setText(R.string.privacy_popup_title);
        textView.setTextSize(28.0F);
        // Weight 700 is the bold weight on the usual 100 to 900 font scale.
        AppUtils.applyFontWeight(textView, 700);
        textView.setTextColor(ViewUtils.color(textView, R.color.text_primary));
        return Unit.INSTANCE;
    }
}
