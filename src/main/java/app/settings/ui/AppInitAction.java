package app.settings.ui;

import android.content.Context;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared single-argument action that passes the given context to ViewUtils.showRateDialog; the
 * argument must be a non-null Context.
 */
public final class AppInitAction extends Lambda implements Function1 {

    public static final AppInitAction INSTANCE = new AppInitAction();

    public AppInitAction() {
        super(1);
    }

    @Override
    public final Object invoke(final Object context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ViewUtils.showRateDialog((Context) context);
        return Unit.INSTANCE;
    }
}
