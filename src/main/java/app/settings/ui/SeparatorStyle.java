/*
 * Shared style that only sets a view's background color, using the same color resource as
 * DividerViewStyle but without its margins.
 */
package app.settings.ui;

import android.view.View;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeparatorStyle extends Lambda implements Function1 {

    public static final SeparatorStyle INSTANCE = new SeparatorStyle();

    public SeparatorStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        View separator = (View) view;
        // A null view fails here, before any color lookup.
        Intrinsics.checkNotNullParameter(separator, "$this$view");
        separator.setBackgroundColor(ViewUtils.getColor(separator, 2131100406));
        return Unit.INSTANCE;
    }
}
