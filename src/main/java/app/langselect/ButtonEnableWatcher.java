package app.langselect;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates a control of the rename dialog each time the text changes.
 */
public final class ButtonEnableWatcher implements TextWatcher {
    public final f.o_2 dialog;

    public ButtonEnableWatcher(f.o_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Null text disables it; otherwise the result of this check on the text decides.
        this.dialog.j.k.setEnabled(!(editable == null || Y3.q_2.c(editable)));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
