package app.vip.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cydetro.record.vip.ExportLayout;
import com.cydetro.record.vip.ExportTxtLayout;

import analytics.Analytics;
import app.sentence.Subtitle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportTextAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final ExportLayout layout;

    public ExportTextAction(Context context, ExportLayout exportLayout) {
        super(0);
        this.context = context;
        this.layout = exportLayout;
    }

    @Override
    public final Unit invoke() {
        Subtitle entry = this.layout.entity;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Opens a second bottom sheet holding an ExportTxtLayout for the same entry, expands it
        // fully and logs a text export event. The layout's dismiss callback is a
        // DismissSheetAction bound to this new sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        ExportTxtLayout exportTxtLayout = new ExportTxtLayout(context);
        exportTxtLayout.setEntity(entry);
        // Set before show because ExportTxtSaveClick invokes the layout's dismissCallback when the
        // user saves.
        exportTxtLayout.setDismissCallback(new DismissSheetAction(bottomSheetDialog));
        bottomSheetDialog.setContentView(exportTxtLayout);
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens at full height
        // rather than peeking.
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.show();
        Analytics.logEvent("filespage_export_type", "text", null, 28);
        return Unit.INSTANCE;
    }
}
