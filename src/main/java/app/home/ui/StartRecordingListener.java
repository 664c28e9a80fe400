/*
 * A click handler that asks MainActivity to start recording.
 */
package app.home.ui;

import android.content.Context;
import com.cydetro.record.home.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartRecordingListener extends Lambda implements Function1 {
    public final Context context;

    public StartRecordingListener(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        Context context = this.context;
        // Only a MainActivity context can act. Any other context, including a wrapper around the
        // activity, makes the click do nothing and raise no error.
        MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
        if (mainActivity != null) {
            mainActivity.startRecording();
        }
        return Unit.INSTANCE;
    }
}
