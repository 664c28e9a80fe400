/*
 * Fills any View's background with one themed colour, resolved through ViewUtils on each call. The
 * typed Function1 lets Kotlin callers pass INSTANCE where a block with a View receiver is
 * expected.
 */
package app.vip.ui;

import android.view.View;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the same colour resource as ViewBackgroundColor. Editing one class does not change the
 * other.
 */
public final class ExportTxtDividerColor extends Lambda<Unit> implements Function1<View, Unit> {
    public static final ExportTxtDividerColor INSTANCE = new ExportTxtDividerColor();

    public ExportTxtDividerColor() {
        super(1);
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        view.setBackgroundColor(ViewUtils.resolveColor(view, 2131099752));
        return Unit.INSTANCE;
    }
}
