package app.language;

import E3.B_2;

import com.cydetro.record.language.TranslateLanguageLayout;

import prefs.Prefs;

import java.util.LinkedHashMap;

public final class TranslateLanguageSelected extends Q3.n_2 implements P3.l_2 {
    public final TranslateLanguageLayout $layout;

    public TranslateLanguageSelected(TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$layout = translateLanguageLayout;
    }

    /**
     * State is saved before the callbacks run, so itemSelectedCallback already sees the new
     * translateLanguage and stored id.
     */
    @Override
    public final Object l(Object o) {
        LanguageItem languageItem = (LanguageItem) o;
        Q3.m_2.f(languageItem, "it");
        LanguageManager.INSTANCE.getClass();
        LanguageManager.translateLanguage = languageItem;
        Prefs.INSTANCE.putString("translate_language", languageItem.languageId);
        Companion companion = LanguageItem.Companion;
        LanguageItem.TRANS_RECENT_LIST.put(languageItem.languageId, languageItem);
        LinkedHashMap linkedHashMap = LanguageItem.TRANS_RECENT_LIST;
        // The map is access-ordered, so its first key is the least recently used one
        if (linkedHashMap.size() > 6) {
            linkedHashMap.remove(B_2.j(linkedHashMap.keySet()));
        }
        Prefs.INSTANCE.putString("translate_language_recent", B_2.m(B_2.o(linkedHashMap.keySet()), null, null, null, null, 63));
        this.$layout.itemSelectedCallback.l(languageItem);
        // Dismissal comes last, after the selection has been reported.
        this.$layout.dismissCallback.b();
        return D3.m_2.a;
    }
}
