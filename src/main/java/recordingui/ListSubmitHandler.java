/*
 * Receives a new sentence list, hands the adapter a copy of it, then posts a scroll to the last
 * row. A null list becomes an empty one.
 */
package recordingui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListSubmitHandler extends Lambda implements Function1 {
    public final RecordingFullLayout layout;

    public ListSubmitHandler(RecordingFullLayout recordingFullLayout) {
        super(1);
        this.layout = recordingFullLayout;
    }

    @Override
    public final Object invoke(Object list) {
        var adapter = this.layout.adapter;
        // toList builds a new list, so later edits to the caller's list do not change what the
        // adapter holds.
        List collection = list != null ? CollectionsKt.toList((List) list) : EmptyList.INSTANCE;
        adapter.submitList(collection);
        RecyclerView recyclerView = this.layout.recyclerView;
        // Mode 1 reads the row count from layout.adapter. Posting runs the scroll on a later
        // main-thread turn, not inside this call.
        ScrollToPositionRunnable scrollRunnable = new ScrollToPositionRunnable(this.layout, 1);
        recyclerView.post(scrollRunnable);
        return Unit.INSTANCE;
    }
}
