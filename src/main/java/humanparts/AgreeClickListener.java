/*
 * Holds the toggle and the SubmitSuccessLayout it controls; every click flips the toggle, reads
 * its new state and copies it to the layout's btnSubmit, so button and toggle stay in step.
 */
package humanparts;

import android.view.View;
import android.widget.CheckedTextView;

import com.cydetro.record.human.SubmitSuccessLayout;

/**
 * A tap on the card's agree toggle checks or unchecks it; the submit button is enabled only while
 * it is checked.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final CheckedTextView toggle;
    /** Which click this is (0: the agree toggle, the only one). */
    public final int clickId;
    public final SubmitSuccessLayout layout;

    public AgreeClickListener(CheckedTextView toggle, int classId, SubmitSuccessLayout layout) {
        this.toggle = toggle;
        this.clickId = classId;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Toggle first, so the state read next is the one after this tap.
        this.toggle.toggle();
        boolean agreed = this.toggle.isChecked();
        this.layout.btnSubmit.setEnabled(agreed);
        // Full opacity when enabled and 0.4 when disabled, the same pair SubmitButtonInit starts
        // the button with.
        this.layout.btnSubmit.setAlpha(agreed ? 1F : 0.4F);
    }
}
