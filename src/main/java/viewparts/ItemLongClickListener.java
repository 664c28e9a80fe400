/*
 * The long-press handler of a record row.
 */
package viewparts;

import android.view.View;

import com.cydetro.record.audio.view.RecordItemView;

/**
 * A long press on a record row opens the row's more menu.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecordItemView view;

    public ItemLongClickListener(RecordItemView view) {
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        RecordItemView.showMoreMenu(this.view);
        // Returning true marks the long press as handled, so the row's click handler does not also
        // run when the finger lifts.
        return true;
    }
}
