/*
 * Styles a TextView as a headline. It is a shared, stateless initializer: invoked on a TextView,
 * it sets margins, a text resource, a 24sp size, font weight 700 and a color, then returns Unit.
 */
package app.home.ui;

import app.util.AppUtils;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
import dimens.DimensionUtils;

public final class HeadlineTextStyle extends Lambda implements Function1 {
    public static final HeadlineTextStyle instance = new HeadlineTextStyle();
    public static final HeadlineTextStyle INSTANCE = instance;

    public HeadlineTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        // This margin call matches BodyTextStyle's, so the headline and body text get the same
        // margins.
        AppUtils.setViewMarginsDefault(textView, DimensionUtils.dimenPxOrDefault(textView, "$this$textView", 20), 0, 0, 0, 14);
        textView.setText(2131886120);
        textView.setTextSize(24.0F);
        AppUtils.applyFontWeight(textView, 700);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
