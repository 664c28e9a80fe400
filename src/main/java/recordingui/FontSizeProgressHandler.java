/*
 * Turns a seek progress value into the adapter's text size. It then rebinds every row and saves
 * the raw progress under the key full_text_size_progress.
 */
package recordingui;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import storage.KeyValueStore;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontSizeProgressHandler extends Lambda implements Function1 {
    public final RecordingFullLayout layout;

    public FontSizeProgressHandler(RecordingFullLayout recordingFullLayout) {
        super(1);
        this.layout = recordingFullLayout;
    }

    @Override
    public final Object invoke(Object progress) {
        int value = ((Number) progress).intValue();
        var adapter = this.layout.adapter;
        // Maps progress 0..100 to a text size of 21..40.
        float newSize = value * 19.0F / 100 + 21;
        adapter.fontSize = newSize;
        // For example, progress 50 gives 50*19/100+21 = 30.5. notifyDataSetChanged rebinds all
        // rows, so each one picks up the new size.
        adapter.notifyDataSetChanged();
        KeyValueStore.putInt("full_text_size_progress", value);
        return Unit.INSTANCE;
    }
}
