/*
 * A no-argument Kotlin function that closes the given dialog and only then runs the confirm
 * callback, so the callback always starts with the dialog already dismissed.
 */
package app.home.ui;

import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissThenAction extends Lambda implements Function0 {
    public final AlertDialog dialog;
    public final Function0 onConfirm;

    public DismissThenAction(AlertDialog dialog, Function0 onConfirm) {
        super(0);
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
