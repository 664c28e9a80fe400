/*
 * Handles a row chosen in the translate-language list. It makes the row
 * LanguageManager.translateLanguage, persists its id, and updates the recent translate list the
 * same way rememberLanguage does for audio. Then it reports the item to the layout and dismisses
 * it.
 */
package app.language;


import com.cydetro.record.language.TranslateLanguageLayout;

import storage.KeyValueStore;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class TranslateLanguageSelected extends Lambda implements Function1 {
    public final TranslateLanguageLayout layout;

    public TranslateLanguageSelected(TranslateLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        LanguageItem languageItem = (LanguageItem) o;
        Intrinsics.checkNotNullParameter(languageItem, "it");
        LanguageManager.translateLanguage = languageItem;
        KeyValueStore.INSTANCE.putString("translate_language", languageItem.languageId);
        // A repeated id moves to the newest end instead of being added again, so the map holds at
        // most one entry per id.
        LanguageItem.TRANS_RECENT_LIST.put(languageItem.languageId, languageItem);
        LinkedHashMap recentList = LanguageItem.TRANS_RECENT_LIST;
        // The map is access-ordered, so its first key is the least recently used one
        if (recentList.size() > 6) {
            recentList.remove(CollectionsKt.first(recentList.keySet()));
        }
        // The ids are stored newest first. Example: picking fr and then de stores "de, fr".
        KeyValueStore.INSTANCE.putString("translate_language_recent", CollectionsKt.joinToString(CollectionsKt.reversed(recentList.keySet()), ", ", "", "", -1, "...", null));
        // The callback runs after translateLanguage and storage are updated and before dismiss.
        this.layout.itemSelectedCallback.invoke(languageItem);
        this.layout.dismissCallback.invoke();
        return Unit.INSTANCE;
    }
}
