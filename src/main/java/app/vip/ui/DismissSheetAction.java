/*
 * Zero-argument callback that dismisses its bottom sheet. ExportTextAction installs one as the
 * ExportTxtLayout's dismiss callback, so the layout can close its own sheet.
 */
package app.vip.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final BottomSheetDialog dialog;

    public DismissSheetAction(BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
