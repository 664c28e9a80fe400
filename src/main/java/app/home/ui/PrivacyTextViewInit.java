/*
 * Configures a TextView with margins, 8dp of padding on every side, a text resource and a color.
 * Its click action is a PrivacyOpenListener built from the context captured at construction.
 */
package app.home.ui;

import android.content.Context;
import android.widget.TextView;
import app.util.AppUtils;
import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

public final class PrivacyTextViewInit extends Lambda implements Function1 {
    public final Context context;

    public PrivacyTextViewInit(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, 0, ViewUtils.dp(8), 0, ViewUtils.dp(16), 5);
        int dp = ViewUtils.dp(8);
        // The equal padding enlarges the tappable area around the text on all four sides.
        textView.setPadding(dp, dp, dp, dp);
        textView.setText(2131886353);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        ButtonFactory.setClickAction(textView, new PrivacyOpenListener(this.context));
        return Unit.INSTANCE;
    }
}
