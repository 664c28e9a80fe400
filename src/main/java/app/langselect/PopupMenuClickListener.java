/*
 * Handles clicks in the record popup menu built by showRecordMenu. Copy and export run only for
 * VIP users; for anyone else, both fall through to launchPayGuide with the export-limit source.
 * Rename opens showRenameDialog, and delete asks for confirmation through DeleteClickListener.
 * Every path returns true, so each click counts as handled.
 */
package app.langselect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.billing2.BannerSource;
import app.billing2.VipManager;
import app.sentence.Subtitle;
import app.vip.ui.DismissAction;

import com.cydetro.record.audio.viewmodel.MainViewModel;
import com.cydetro.record.vip.ExportLayout;

import widgets.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final View anchor;
    public final Context context;
    public final RecordActionListener listener;
    public final Subtitle subtitle;
    public final MainViewModel viewModel;

    public PopupMenuClickListener(Context context, Subtitle subtitle, RecordActionListener recordActionListener, View view, MainViewModel mainViewModel) {
        this.context = context;
        this.subtitle = subtitle;
        this.listener = recordActionListener;
        this.anchor = view;
        this.viewModel = mainViewModel;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        View view = this.anchor;
        Intrinsics.checkNotNullParameter(view, "$anchor");
        MainViewModel mainViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(mainViewModel, "$viewModel");
        int itemId = menuItem.getItemId();
        Context context = this.context;
        Subtitle subtitle = this.subtitle;
        RecordActionListener recordActionListener = this.listener;
        if (itemId == com.cydetro.record.R.id.copy) {
            if (VipManager.isVip()) {
                try {
                    Object systemService = context.getSystemService("clipboard");
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        // The plain-text clip is labelled "audio record" and holds
                        // subtitle.buildText(true, false). showRecordMenu creates this listener
                        // only with a non-null subtitle.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("audio record", subtitle.buildText(true, false)));
                        // Only a clip that was set is told as copied.
                        ToastUtils.show(view, com.cydetro.record.R.string.has_copied);
                        return true;
                    }
                } catch (Exception ignored) {
                }
                // A missing clipboard service, or any exception while copying, ends here without a
                // toast, and the click is still reported as handled.
                return true;
            }
        } else {
            if (itemId == com.cydetro.record.R.id.export) {
                if (VipManager.isVip()) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The sheet shows an ExportLayout for the subtitle. DismissAction receives the
                    // sheet dialog and serves as the layout's dismiss callback.
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
                    ExportLayout exportLayout = new ExportLayout(context);
                    exportLayout.setEntity(subtitle);
                    exportLayout.setDismissCallback(new DismissAction(sheetDialog));
                    sheetDialog.getBehavior().setState(3);
                    sheetDialog.setContentView(exportLayout);
                    sheetDialog.show();
                    if (recordActionListener == null) {
                        return true;
                    }
                    // onExported fires as soon as the sheet is shown, not when an export finishes.
                    recordActionListener.onExported();
                    return true;
                }
            } else if (itemId == com.cydetro.record.R.id.rename) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppUtilsKt.showRenameDialog(context, subtitle, mainViewModel, recordActionListener);
                return true;
            } else {
                // Deletion waits for the positive button; the negative button does nothing but
                // close the dialog.
                if (itemId == com.cydetro.record.R.id.delete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(2131886303);
                    builder.setMessage(com.cydetro.record.R.string.delete_msg);
                    DeleteClickListener deleteClickListener = new DeleteClickListener(mainViewModel, subtitle, recordActionListener);
                    builder.setPositiveButton(com.cydetro.record.R.string.delete, deleteClickListener);
                    DismissClickListener dismissClickListener = new DismissClickListener();
                    builder.setNegativeButton(2131886108, dismissClickListener);
                    builder.create().show();
                }
                // Any other item id also reaches here and is consumed with no action.
                return true;
            }
        }
        // Reached only by copy or export when the user is not VIP.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        AppUtilsKt.launchPayGuide(context, BannerSource.ExportLimitAlert);
        return true;
    }
}
