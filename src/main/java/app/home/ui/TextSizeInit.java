/*
 * A stateless shared function that styles the TextView it is given with margins, a text resource,
 * 18sp size, a color resource and weight 600.
 */
package app.home.ui;

import android.widget.TextView;
import app.util.AppUtils;
import dimens.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

public final class TextSizeInit extends Lambda implements Function1 {
    public static final TextSizeInit INSTANCE = new TextSizeInit();

    public TextSizeInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        // Only the first two margins are set, from textViewDp with 16 and from 8dp; the remaining
        // two are zero.
        AppUtils.setViewMarginsDefault(textView, DimensionUtils.textViewDp(textView, "$this$textView", 16), ViewUtils.dp(8), 0, 0, 12);
        textView.setText(2131886291);
        textView.setTextSize(18.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        AppUtils.applyFontWeight(textView, 600);
        return Unit.INSTANCE;
    }
}
