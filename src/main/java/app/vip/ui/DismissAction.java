/*
 * Zero-argument callback that closes the bottom sheet dialog it was built with, so code that is
 * handed only a callback can still dismiss that sheet.
 */
package app.vip.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final BottomSheetDialog dialog;

    public DismissAction(BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
