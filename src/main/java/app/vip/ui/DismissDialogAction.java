/*
 * Zero-argument callback bound to one bottom sheet dialog. Each call dismisses that dialog, so a
 * layout given only this callback can close the sheet it sits in.
 */
package app.vip.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final BottomSheetDialog dialog;

    public DismissDialogAction(BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
