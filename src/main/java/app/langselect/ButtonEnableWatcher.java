/*
 * Keeps an AlertDialog's positive button enabled only while the watched text has non-whitespace
 * content. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.langselect;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.text.StringsKt;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public final class ButtonEnableWatcher implements TextWatcher {
    public final AlertDialog dialog;

    public ButtonEnableWatcher(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // getButton returns null before the dialog is shown, so the watcher must be attached after
        // show(). Text made only of spaces, such as "   ", disables the button.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!(editable == null || StringsKt.isBlank(editable)));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
