/*
 * No-argument action that asks the hosting MainActivity to start selecting an audio file. If the
 * stored context is anything else, invoking it does nothing and still returns Unit.
 */
package app.home.ui;

import android.content.Context;

import com.cydetro.record.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectAudioFileAction extends Lambda implements Function0 {
    public final Context context;

    public SelectAudioFileAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;

        // A context that is not a MainActivity yields null here.
        MainActivity activity = (context instanceof MainActivity) ? (MainActivity) context : null;

        if (activity != null) {
            activity.selectAudioFile();
        }

        return Unit.INSTANCE;
    }
}
