/*
 * Applies one fixed title look to whatever TextView it receives. It keeps no state, so each call
 * just overwrites margin, colour, weight, text and size.
 */
package app.settings.ui;

import android.widget.TextView;

import dimens.DimensionUtils;
import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

/**
 * Styles the About title as semi-bold 20sp themed text from a string resource, with a resolved top
 * margin.
 */
public final class RedeemTitleStyle extends Lambda implements Function1 {

    /**
     * Reusable by every caller because invoke reads nothing but its argument and constant ids.
     */
    public static final RedeemTitleStyle INSTANCE = new RedeemTitleStyle();

    public RedeemTitleStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        TextView textView = (TextView) view;
        // The top margin is the only non-zero margin; there is no separate null check on the view
        // here.
        AppUtils.setViewMarginsDefault(textView, 0, DimensionUtils.resolveDimen(textView, "$this$textView", 28), 0, 0, 13);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100429));
        AppUtils.applyFontWeight(textView, 600);
        textView.setText(2131886566);
        // A bare float size is in sp, the TextView default unit, so the title scales with the
        // user's font setting.
        textView.setTextSize(20.0f);
        return Unit.INSTANCE;
    }
}
