/*
 * Record action listener that reacts only to renames by writing the new name into the held
 * TextView. Delete and export notifications are ignored.
 */
package app.playui;

import android.widget.TextView;

import app.langselect.RecordActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class TextNameCallback implements RecordActionListener {
    public final TextView textView;

    public TextNameCallback(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onDeleted() {
    }

    @Override
    public final void onExported() {
    }

    @Override
    public final void onRenamed(String name) {
        // A null name is rejected before the text changes.
        Intrinsics.checkNotNullParameter(name, "name");
        textView.setText(name);
    }
}
