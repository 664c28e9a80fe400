package app.settings.ui;

import android.content.Context;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.more.ui.AudioLanguageLayout;

public final class OpenAudioLanguageScreen extends Q3.n_2 implements P3.l_2 {
    public static final OpenAudioLanguageScreen INSTANCE_OPEN_AUDIO = new OpenAudioLanguageScreen();

    public OpenAudioLanguageScreen() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        Context context = (Context) obj;
        Q3.m_2.f(context, "context");
        // Only a MainActivity context opens AudioLanguageLayout; any other context does nothing.
        MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
        if (mainActivity != null) {
            mainActivity.showView(AudioLanguageLayout.class, null);
            return D3.m_2.a;
        }
        return D3.m_2.a;
    }
}
