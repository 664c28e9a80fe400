/*
 * A stateless click function shared through INSTANCE.
 */
package app.settings.ui;

import android.content.Context;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The More page's rating row: passes the given context to ViewUtils.showRateDialog, which shows
 * the rating panel; the argument must be a non-null Context.
 */
public final class OpenRatingAction extends Lambda implements Function1 {

    public static final OpenRatingAction INSTANCE = new OpenRatingAction();

    public OpenRatingAction() {
        super(1);
    }

    @Override
    public final Object invoke(final Object context) {
        // A null argument fails this check before ViewUtils is called, and a non-Context argument
        // fails the cast below.
        Intrinsics.checkNotNullParameter(context, "context");
        ViewUtils.showRateDialog((Context) context);
        return Unit.INSTANCE;
    }
}
