/*
 * A click handler that opens the RecordingLayout screen through the hosting MainActivity. The
 * clicked view is only null-checked and is not used otherwise.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.cydetro.record.audio.view.RecordingLayout;
import com.cydetro.record.home.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordingOpenClick extends Lambda implements Function1 {
    public final Context context;

    public RecordingOpenClick(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        MainActivity activity;
        Intrinsics.checkNotNullParameter((View) view, "it");

        Context context = this.context;
        activity = null;
        // When the stored context is not a MainActivity, the click does nothing. The null second
        // argument is passed to showView as is.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }

        if (activity != null) {
            activity.showView(RecordingLayout.class, null);
        }

        return Unit.INSTANCE;
    }
}
