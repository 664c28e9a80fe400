/*
 * Empty button handler; the dialog button closes the dialog by itself, so nothing else happens.
 */
package app.langselect;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
