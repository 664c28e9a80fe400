package app.settings.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.cydetro.record.more.ui.AudioLanguageLayout;

import app.language.LanguageItem;
import app.language.LanguageManager;
import app.langselect.AppUtilsKt;
import app.prefs.Preferences;

/**
 * Applies a picked audio language, then leaves the screen.
 */
public final class AudioLanguageSelectHandler extends Q3.n_2 implements P3.l_2 {
    public final AudioLanguageLayout layout;
    public final Context context;

    public AudioLanguageSelectHandler(AudioLanguageLayout layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object l(Object obj) {
        LanguageItem languageItem = (LanguageItem) obj;
        Q3.m_2.f(languageItem, "it");
        Preferences.INSTANCE.getClass();
        // The id is stored under "audio_language" before the view model is updated.
        Preferences.putString("audio_language", languageItem.languageId);

        LanguageManager.INSTANCE.getClass();
        LanguageManager.rememberLanguage(languageItem);

        // The view model's audioLanguage holds the whole item, not just its id.
        AppUtilsKt.setValueIfChanged(AudioLanguageLayout.viewModelOf(this.layout).audioLanguage, languageItem);

        Context context = this.context;
        ComponentActivity componentActivity = null;
        ComponentActivity candidate = context instanceof f.r_2 ? (f.r_2) context : null;
        // Only an f.r_2 context gets onBackPressed; with any other context the screen stays open.
        if (candidate != null) {
            componentActivity = candidate;
        }
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
        return D3.m_2.a;
    }
}
