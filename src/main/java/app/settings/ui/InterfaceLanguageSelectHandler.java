/*
 * Applies a chosen interface language. The item's id is read as language tags, set as the app-wide
 * locale through AppCompatDelegate, saved under "interface_language" and pushed to the layout's
 * view model. The view model gets only the id string, not the LanguageItem.
 */
package app.settings.ui;

import com.cydetro.record.more.ui.InterfaceLanguageLayout;

import app.language.LanguageItem;
import app.langselect.AppUtilsKt;
import storage.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public final class InterfaceLanguageSelectHandler extends Lambda implements Function1 {
    public final InterfaceLanguageLayout layout;

    public InterfaceLanguageSelectHandler(InterfaceLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object item) {
        LanguageItem languageItem = (LanguageItem) item;
        Intrinsics.checkNotNullParameter(languageItem, "it");
        // forLanguageTags reads the id as a comma-separated list of BCP 47 tags.
        LocaleListCompat locales = LocaleListCompat.forLanguageTags(languageItem.languageId);
        Intrinsics.checkNotNullExpressionValue(locales, "forLanguageTags(it.id)");
        // The locale applies to the whole app, not just this screen.
        AppCompatDelegate.setApplicationLocales(locales);
        KeyValueStore.putString("interface_language", languageItem.languageId);
        AppUtilsKt.setValueIfChanged(InterfaceLanguageLayout.viewModelOf(this.layout).interfaceLanguage, languageItem.languageId);
        return Unit.INSTANCE;
    }
}
