/*
 * Styles a TextView as body text. It is a shared, stateless function object: invoked on a
 * TextView, it sets the margins, a text resource, a 16sp size, font weight 400 and a color. It
 * returns Unit, so it fits anywhere a one-argument view initializer is expected.
 */
package app.home.ui;

import app.util.AppUtils;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
import dimens.DimensionUtils;

public final class BodyTextStyle extends Lambda implements Function1 {
    public static final BodyTextStyle instance = new BodyTextStyle();
    public static final BodyTextStyle INSTANCE = instance;

    public BodyTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        // The argument must be a TextView; any other view fails this cast with ClassCastException.
        TextView textView = (TextView) view;
        AppUtils.setViewMarginsDefault(textView, DimensionUtils.dimenPxOrDefault(textView, "$this$textView", 20), 0, 0, 0, 14);
        textView.setText(2131886592);
        textView.setTextSize(16.0F);
        AppUtils.applyFontWeight(textView, 400);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
