package app.settings.ui;

import com.cydetro.record.more.ui.InterfaceLanguageLayout;

import app.language.LanguageItem;
import app.langselect.AppUtilsKt;
import app.prefs.Preferences;

/**
 * Applies a picked interface language: locales, stored preference, and view model.
 */
public final class InterfaceLanguageSelectHandler extends Q3.n_2 implements P3.l_2 {
    public final InterfaceLanguageLayout layout;

    public InterfaceLanguageSelectHandler(InterfaceLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object l(Object obj) {
        LanguageItem languageItem = (LanguageItem) obj;
        Q3.m_2.f(languageItem, "it");
        // The item's id is read as a language tag list.
        K.h_2 locales = K.h_2.b(languageItem.languageId);
        Q3.m_2.e(locales, "forLanguageTags(it.id)");
        f.y_2.u(locales);
        Preferences.INSTANCE.getClass();
        // The preference "interface_language" keeps only the id string.
        Preferences.putString("interface_language", languageItem.languageId);
        // Unlike the audio handler, the view model receives the id, not the item.
        AppUtilsKt.setValueIfChanged(InterfaceLanguageLayout.viewModelOf(this.layout).interfaceLanguage, languageItem.languageId);
        return D3.m_2.a;
    }
}
