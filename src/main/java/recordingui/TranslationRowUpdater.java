/*
 * Receives a sentence index and asks the layout's adapter to rebind only that row, not the whole
 * list.
 */
package recordingui;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer body for RecordState.changedSentenceRow on the full-screen transcript: the sentence at that
 * index changed (its translation arrived), so its row is bound again. The list has no header row.
 */
public final class TranslationRowUpdater extends Lambda implements Function1 {
    public final RecordingFullLayout layout;

    public TranslationRowUpdater(RecordingFullLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object index) {
        int row = (Integer) index;
        // An index at or past the item count, for example 5 when the adapter holds 5 items, is
        // dropped instead of being passed to notifyItemChanged.
        if (row < this.layout.adapter.getItemCount()) {
            this.layout.adapter.notifyItemChanged(row);
        }
        return Unit.INSTANCE;
    }
}
