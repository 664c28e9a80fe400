package app.langselect;

import android.content.DialogInterface;
import android.widget.EditText;

import app.sentence.Subtitle;

import com.cydetro.record.audio.viewmodel.MainViewModel;

/**
 * OK handler of the rename dialog: stores the typed text as the subtitle's author, marks it
 * selected, saves it and reports the new name.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final RecordActionListener listener;
    public final Subtitle subtitle;
    public final MainViewModel viewModel;

    public RenameClickListener(EditText editText, Subtitle subtitle, MainViewModel viewModel, RecordActionListener recordActionListener) {
        this.editText = editText;
        this.subtitle = subtitle;
        this.viewModel = viewModel;
        this.listener = recordActionListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.editText;
        Q3.m_2.f(editText, "$et");
        MainViewModel mainViewModel = this.viewModel;
        Q3.m_2.f(mainViewModel, "$viewModel");
        String newName = editText.getText().toString();
        // When this check on the text is true, nothing is saved and the listener is not called.
        if (Y3.q_2.c(newName)) {
            return;
        }
        Subtitle subtitle = this.subtitle;
        if (subtitle != null) {
            subtitle.author = newName;
        }
        if (subtitle != null) {
            subtitle.selected = true;
        }
        // Runs even when subtitle is null, in which case update receives null.
        mainViewModel.repository.update(subtitle);
        RecordActionListener recordActionListener = this.listener;
        if (recordActionListener != null) {
            recordActionListener.onRenamed(newName);
        }
    }
}
