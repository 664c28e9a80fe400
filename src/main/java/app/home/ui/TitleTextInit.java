/*
 * A stateless shared function that styles a TextView at 20sp and weight 600, with a text resource
 * and a color. Its second margin comes from textViewDp with 24, and the other margins are zero.
 */
package app.home.ui;

import android.widget.TextView;
import app.util.AppUtils;
import dimens.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

public final class TitleTextInit extends Lambda implements Function1 {
    public static final TitleTextInit INSTANCE = new TitleTextInit();

    public TitleTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, 0, DimensionUtils.textViewDp(textView, "$this$textView", 24), 0, 0, 13);
        textView.setText(2131886537);
        textView.setTextSize(20.0f);
        AppUtils.applyFontWeight(textView, 600);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
