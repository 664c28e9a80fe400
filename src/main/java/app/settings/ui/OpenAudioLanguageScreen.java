/*
 * A shared, stateless function that opens the audio language screen by asking MainActivity to show
 * AudioLanguageLayout. Any other Context is ignored, and Unit is returned in both cases.
 */
package app.settings.ui;

import android.content.Context;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.more.ui.AudioLanguageLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenAudioLanguageScreen extends Lambda implements Function1 {
    /**
     * It holds no fields, so one shared instance can serve every caller.
     */
    public static final OpenAudioLanguageScreen INSTANCE = new OpenAudioLanguageScreen();

    public OpenAudioLanguageScreen() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        Intrinsics.checkNotNullParameter(context, "context");
        MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
        if (mainActivity != null) {
            mainActivity.showView(AudioLanguageLayout.class, null);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
