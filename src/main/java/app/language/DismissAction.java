/*
 * No-argument callback that closes the captured bottom sheet dialog on each call and returns Unit,
 * so it can be passed wherever a Function0 is expected.
 */
package app.language;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final BottomSheetDialog dialog;

    public DismissAction(BottomSheetDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
