/*
 * Predicate over views that returns true for every view except the layout's RecyclerView. The
 * result comes back as a boxed Boolean.
 */
package recordingui;

import android.view.View;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NotRecyclerViewPredicate extends Lambda implements Function1 {
    public final RecordingFullLayout layout;

    public NotRecyclerViewPredicate(RecordingFullLayout recordingFullLayout) {
        super(1);
        this.layout = recordingFullLayout;
    }

    @Override
    public final Object invoke(Object view) {
        // A null view fails this check with an exception before any comparison is made.
        Intrinsics.checkNotNullParameter((View) view, "it");
        boolean isOtherView = !Intrinsics.areEqual((View) view, this.layout.recyclerView);
        return isOtherView;
    }
}
