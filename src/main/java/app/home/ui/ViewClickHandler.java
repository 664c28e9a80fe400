/*
 * Adapts a no-argument callback to a one-argument click function. Invoking it with the clicked
 * view checks the view for null, ignores it otherwise, and runs the callback, as IconViewStyle
 * uses it for its icons.
 */
package app.home.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickHandler extends Lambda implements Function1 {
    public final Function0 callback;

    public ViewClickHandler(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
