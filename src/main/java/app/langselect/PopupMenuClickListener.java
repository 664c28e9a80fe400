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

import toast.ToastUtils;

/**
 * Handles the record menu. Copy and export need VIP, while rename and delete do not; a non-VIP
 * copy or export falls through to the pay guide.
 */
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
        Q3.m_2.f(view, "$anchor");
        MainViewModel mainViewModel = this.viewModel;
        Q3.m_2.f(mainViewModel, "$viewModel");
        int itemId = menuItem.getItemId();
        Context context = this.context;
        Subtitle subtitle = this.subtitle;
        RecordActionListener recordActionListener = this.listener;
        // Every branch returns true, so the menu treats each item, including unknown ids, as
        // handled.
        if (itemId == com.cydetro.record.R.id.copy) {
            if (VipManager.isVip()) {
                try {
                    Object systemService = context.getSystemService("clipboard");
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("audio record", subtitle.buildText(true, false)));
                        return true;
                    }
                } catch (Exception ignored) {
                } finally {
                    // In finally, so the copied toast shows even when there is no clipboard or
                    // setPrimaryClip throws.
                    ToastUtils.show(view, com.cydetro.record.R.string.has_copied);
                }
                return true;
            }
        } else {
            if (itemId == com.cydetro.record.R.id.export) {
                if (VipManager.isVip()) {
                    Q3.m_2.e(context, "context");
                    P1.q_2 sheetDialog = new P1.q_2(context);
                    ExportLayout exportLayout = new ExportLayout(context);
                    exportLayout.setEntity(subtitle);
                    exportLayout.setDismissCallback(new DismissAction(sheetDialog));
                    sheetDialog.j().E(3);
                    sheetDialog.setContentView(exportLayout);
                    sheetDialog.show();
                    // The exported callback fires as soon as the sheet is shown, not when an
                    // export finishes.
                    if (recordActionListener == null) {
                        return true;
                    }
                    recordActionListener.onExported();
                    return true;
                }
            } else if (itemId == com.cydetro.record.R.id.rename) {
                Q3.m_2.e(context, "context");
                AppUtilsKt.showRenameDialog(context, subtitle, mainViewModel, recordActionListener);
                return true;
            } else {
                // Deletion waits for confirmation in this dialog; DeleteClickListener does the
                // work.
                if (itemId == com.cydetro.record.R.id.delete) {
                    f.n_2 builder = new f.n_2(context);
                    f.j_2 params = builder.a;
                    params.d = params.a.getText(2131886303);
                    params.f = params.a.getText(com.cydetro.record.R.string.delete_msg);
                    DeleteClickListener deleteClickListener = new DeleteClickListener(mainViewModel, subtitle, recordActionListener);
                    params.g = params.a.getText(com.cydetro.record.R.string.delete);
                    params.h = deleteClickListener;
                    DismissClickListener dismissClickListener = new DismissClickListener();
                    params.i = params.a.getText(2131886108);
                    params.j = dismissClickListener;
                    builder.a().show();
                }
                return true;
            }
        }
        // Reached only by a copy or export from a non-VIP user.
        Q3.m_2.e(context, "context");
        AppUtilsKt.launchPayGuide(context, BannerSource.ExportLimitAlert);
        return true;
    }
}
