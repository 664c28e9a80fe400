/*
 * OK handler of the rename dialog. It writes the entered text into the subtitle's author, marks
 * the subtitle selected, saves it through the view model's repository and reports the new name.
 */
package app.langselect;

import android.content.DialogInterface;
import android.widget.EditText;

import app.sentence.Subtitle;

import com.cydetro.record.audio.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
        Intrinsics.checkNotNullParameter(editText, "$et");
        MainViewModel mainViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(mainViewModel, "$viewModel");
        String newName = editText.getText().toString();
        // Blank input such as "" or "   " is ignored without saving. This matters because
        // ButtonEnableWatcher reacts only to edits, so OK can be pressed on an unchanged empty
        // name. Non-blank text is kept as typed, including leading or trailing spaces.
        if (StringsKt.isBlank(newName)) {
            return;
        }
        Subtitle subtitle = this.subtitle;
        if (subtitle != null) {
            subtitle.author = newName;
        }
        if (subtitle != null) {
            subtitle.selected = true;
        }
        mainViewModel.repository.update(subtitle);
        RecordActionListener recordActionListener = this.listener;
        if (recordActionListener != null) {
            recordActionListener.onRenamed(newName);
        }
    }
}
