/*
 * A Runnable holding the row and its record; run reloads the whole repository of the row's view
 * model rather than only this row.
 */
package recorder;

import com.cydetro.record.audio.view.RecordItemView;

import app.sentence.Subtitle;

/**
 * Refreshes a record row whose upload is finishing: the records are read again, so the row shows
 * the record's stored state.
 */
public final class ItemRefreshRunnable implements Runnable {
    public final RecordItemView view;
    public final Subtitle subtitle;

    public ItemRefreshRunnable(RecordItemView view, Subtitle subtitle) {
        this.view = view;
        this.subtitle = subtitle;
    }

    @Override
    public final void run() {
        RecordItemView.viewModelOf(this.view).repository.reload();
    }
}
