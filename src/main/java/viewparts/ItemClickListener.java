/*
 * Built per row with the row view and its context. On a tap it looks up the stored copy of the
 * row's record, hands it to the shared view model and asks the activity to show the play page.
 */
package viewparts;

import android.content.Context;
import android.view.View;

import app.sentence.Subtitle;
import com.cydetro.record.audio.dao.AudioDatabase;
import com.cydetro.record.audio.view.RecordItemView;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.play.AudioPlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on a record row opens the record in the play page: the record becomes the one the play
 * page shows (the view model's playingRecord) and the page is shown. Only a MainActivity context opens
 * it. The page gets the record as stored, not the object the list holds: its rename changes the
 * record it has, and the list must still see the old name to redraw the row.
 */
public final class ItemClickListener extends Lambda implements Function1 {
    /**
     * The record is read from this row at tap time, so a record set on the row later is the one
     * opened.
     */
    public final RecordItemView view;
    public final Context context;

    public ItemClickListener(RecordItemView view, Context context) {
        super(1);
        this.view = view;
        this.context = context;
    }

    @Override
    public final Object invoke(Object clicked) {
        // The clicked view is only checked for null; the row view held in the field supplies the
        // record.
        Intrinsics.checkNotNullParameter((View) clicked, "it");
        // In a context that is not a MainActivity, or when the row has no record, the tap does
        // nothing.
        MainActivity activity = this.context instanceof MainActivity ? (MainActivity) this.context : null;
        if (activity != null && this.view.getRecord() != null) {
            Subtitle record = this.view.getRecord();
            // Reads every stored record and matches by sortOrder. The last match wins, and if none
            // matches the row's own object is used. For example, a row with sortOrder 7 opens the
            // stored record whose sortOrder is 7.
            for (Subtitle stored : AudioDatabase.INSTANCE.audioDao().list()) {
                if (stored.sortOrder == record.sortOrder) record = stored;
            }
            RecordItemView.viewModelOf(this.view).playingRecord.setValue(record);
            activity.showView(AudioPlayLayout.class, null);
        }
        return Unit.INSTANCE;
    }
}
