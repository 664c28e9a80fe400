/*
 * Handles a tap on an audio language by saving the chosen item, passing it to LanguageManager and
 * the layout's view model, and then closing the screen with a back press. The steps always run in
 * that order, so the stored value and the view model are updated before the screen goes away. It
 * is a one-argument Kotlin function and returns Unit.
 */
package app.settings.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.cydetro.record.more.ui.AudioLanguageLayout;

import app.language.LanguageItem;
import app.language.LanguageManager;
import app.langselect.AppUtilsKt;
import storage.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AppCompatActivity;

public final class AudioLanguageSelectHandler extends Lambda implements Function1 {
    public final AudioLanguageLayout layout;
    public final Context context;

    public AudioLanguageSelectHandler(AudioLanguageLayout layout, Context context) {
        // super(1) gives the Kotlin lambda an arity of one.
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object item) {
        LanguageItem languageItem = (LanguageItem) item;
        Intrinsics.checkNotNullParameter(languageItem, "it");
        // Only the item's id string is saved here, under the key "audio_language".
        KeyValueStore.putString("audio_language", languageItem.languageId);

        LanguageManager.rememberLanguage(languageItem);

        // The view model's audioLanguage gets the whole LanguageItem, unlike the stored string.
        AppUtilsKt.setValueIfChanged(AudioLanguageLayout.viewModelOf(this.layout).audioLanguage, languageItem);

        Context context = this.context;
        ComponentActivity componentActivity = null;
        ComponentActivity candidate = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
        // Only an AppCompatActivity context gets onBackPressed; with any other context the screen stays open.
        if (candidate != null) {
            componentActivity = candidate;
        }
        if (componentActivity != null) {
            componentActivity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
