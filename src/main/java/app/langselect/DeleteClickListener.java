/*
 * Dialog button handler that removes a record. It deletes the subtitle through the view model's
 * repository, then deletes the file named by its displayName, then reports onDeleted.
 */
package app.langselect;

import android.content.DialogInterface;

import app.sentence.Subtitle;

import com.cydetro.record.audio.viewmodel.MainViewModel;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final RecordActionListener listener;
    public final Subtitle subtitle;
    public final MainViewModel viewModel;

    public DeleteClickListener(MainViewModel mainViewModel, Subtitle subtitle, RecordActionListener recordActionListener) {
        this.viewModel = mainViewModel;
        this.subtitle = subtitle;
        this.listener = recordActionListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainViewModel mainViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(mainViewModel, "$viewModel");
        Subtitle subtitle = this.subtitle;
        if (subtitle != null) {
            mainViewModel.repository.delete(subtitle);
            String path = subtitle.displayName;
            if (path != null) {
                new File(path).delete();
            }
        }
        RecordActionListener recordActionListener = this.listener;
        if (recordActionListener != null) {
            recordActionListener.onDeleted();
        }
    }
}
