/*
 * Click handler for an export sheet row. It closes the sheet through the layout's dismiss callback
 * and then runs the action the row was built with.
 */
package app.vip.ui;

import android.view.View;

import com.cydetro.record.vip.ExportLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportDismissClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ExportLayout layout;
    public final Function0 onConfirm;

    public ExportDismissClick(ExportLayout exportLayout, Function0 onConfirm) {
        super(1);
        this.layout = exportLayout;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The sheet is told to close before the action starts. ExportTextAction, for example, then
        // opens its own sheet.
        this.layout.dismissCallback.invoke();
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
