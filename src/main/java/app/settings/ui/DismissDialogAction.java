/*
 * Zero-argument callback that dismisses the AlertDialog captured at construction and returns Unit,
 * so it fits anywhere a Kotlin Function0 is expected.
 */
package app.settings.ui;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {

    public final AlertDialog dialog;

    public DismissDialogAction(final AlertDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
