/*
 * Receives the outcome of a row's more menu.
 */
package viewparts;

import com.cydetro.record.audio.view.RecordItemView;

import app.langselect.RecordActionListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * What a record row does after its more menu acted: a new name shows at once; a delete or export
 * needs nothing here, as the list is read again after a delete.
 */
public final class ItemMoreClickListener implements RecordActionListener {
    public final RecordItemView view;

    public ItemMoreClickListener(RecordItemView view) {
        this.view = view;
    }

    @Override
    public final void onDeleted() {
    }

    @Override
    public final void onExported() {
    }

    @Override
    public final void onRenamed(String newName) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        // Only the row's name text changes; the record object the row holds is not updated here.
        this.view.nameText.setText(newName);
    }
}
