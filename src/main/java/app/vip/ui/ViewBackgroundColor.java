/*
 * Shared, stateless styler that sets one fixed background colour on a view. The colour is resolved
 * from that view each time the styler is applied, so the reused INSTANCE suits any view.
 */
package app.vip.ui;

import android.view.View;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBackgroundColor extends Lambda<Unit> implements Function1<View, Unit> {
    public static final ViewBackgroundColor INSTANCE = new ViewBackgroundColor();

    public ViewBackgroundColor() {
        super(1);
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        view.setBackgroundColor(ViewUtils.resolveColor(view, 2131099752));
        return Unit.INSTANCE;
    }
}
