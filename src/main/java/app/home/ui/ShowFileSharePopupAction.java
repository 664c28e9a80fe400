/*
 * Opens a FileShareTransPopup inside a bottom sheet dialog when invoked. Each call builds a new
 * dialog and popup from the stored context, gives the popup a DismissDialogAction so the popup can
 * close its own dialog, and shows the sheet fully expanded.
 */
package app.home.ui;

import android.content.Context;

import com.cydetro.record.home.FileShareTransPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.vip.ui.DismissDialogAction;

public final class ShowFileSharePopupAction extends Lambda implements Function0 {
    public final Context context;

    public ShowFileSharePopupAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        BottomSheetDialog bottomSheet = new BottomSheetDialog(context);
        FileShareTransPopup view = new FileShareTransPopup(context);
        view.setDismissCallback(new DismissDialogAction(bottomSheet));
        // Both settings are made before show. The sheet therefore opens expanded, and with a peek
        // height equal to the screen height its collapsed position is full height, so there is no
        // partial stop.
        bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.getBehavior().setPeekHeight(context.getResources().getDisplayMetrics().heightPixels);
        bottomSheet.setContentView(view);
        bottomSheet.show();
        return Unit.INSTANCE;
    }
}
