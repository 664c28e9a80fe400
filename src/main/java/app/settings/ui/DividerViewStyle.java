/*
 * Styles a divider view and is shared through the single INSTANCE. It puts a 26 dp value in the
 * second margin slot of AppUtils.setViewMarginsDefault and paints the background with a color
 * resource resolved against the view itself.
 */
package app.settings.ui;

import android.view.View;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class DividerViewStyle extends Lambda implements Function1 {

    public static final DividerViewStyle INSTANCE = new DividerViewStyle();

    public DividerViewStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        View line = (View) view;
        // A null view fails here, before any margin or color is applied.
        Intrinsics.checkNotNullParameter(line, "$this$view");
        AppUtils.setViewMarginsDefault(
                line,
                0,
                ViewUtils.dp(26),
                0,
                0,
                13);
        line.setBackgroundColor(ViewUtils.getColor(line, 2131100406));
        return Unit.INSTANCE;
    }
}
