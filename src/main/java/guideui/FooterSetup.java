/*
 * Holds a NoteSetup built with the accents string, used as the footer's init lambda.
 */
package guideui;

import com.cydetro.record.R;

/** The feature line at the bottom of the start page's text column (styled as NoteSetup). */
public final class FooterSetup {
    public static final NoteSetup INSTANCE = new NoteSetup(R.string.multiple_language_accents);

    private FooterSetup() {
    }
}
