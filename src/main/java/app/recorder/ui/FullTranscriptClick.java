/*
 * Click function that asks the hosting MainActivity to show RecordingFullLayout, ignoring the
 * clicked view.
 */
package app.recorder.ui;

import android.content.Context;

import com.cydetro.record.audio.view.full.RecordingFullLayout;
import com.cydetro.record.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The recording page's zoom-in icon: shows the transcript full screen (RecordingFullLayout) in the
 * hosting MainActivity; any other host does nothing.
 */
public final class FullTranscriptClick extends Lambda implements Function1 {
    public final Context context;

    public FullTranscriptClick(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        // The check is on the context object itself, so a wrapper around MainActivity does
        // nothing. showView receives null as its second argument.
        if (this.context instanceof MainActivity) {
            ((MainActivity) this.context).showView(RecordingFullLayout.class, null);
        }
        return Unit.INSTANCE;
    }
}
