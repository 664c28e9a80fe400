/*
 * Holds the app-wide audio language and translate language as static state and persists them
 * through KeyValueStore. The static block runs once, on first use of the class. It derives
 * defaultCode from the device locale, loads the audio language, restores the translate language
 * from EXTRA_ITEMS, and records the audio choice in the recent list. After that, setAudioLanguage
 * and rememberLanguage update selected and the recent list, while TranslateLanguageSelected writes
 * translateLanguage.
 */
package app.language;



import app.util.AppUtils;

import storage.KeyValueStore;

import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LanguageManager {
    public static final LanguageManager INSTANCE = new LanguageManager();
    /**
     * The id used when no audio language is stored; it is fixed at class load from the device
     * settings.
     */
    public static final String defaultCode;
    public static LanguageItem selected;
    public static LanguageItem translateLanguage;
    public static final String[] SUPPORTED_LANGUAGES = {"en", "es", "pt", "de"};

    private LanguageManager() {
    }

    /**
     * Searches allItems linearly for the id stored under "audio_language", or for defaultCode when
     * nothing is stored. The first exact match wins, and no match returns ENGLISH_US.
     */
    public static LanguageItem getAudioLanguage() {
        String storedId = KeyValueStore.INSTANCE.getString("audio_language", defaultCode);
        LanguageItem[] items = LanguageItem.allItems;
        int length = items.length;
        LanguageItem languageItem = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            LanguageItem item = items[i];
            if (Intrinsics.areEqual(item.languageId, storedId)) {
                languageItem = item;
                break;
            }
            i++;
        }
        if (languageItem == null) {
            return LanguageItem.ENGLISH_US;
        }
        return languageItem;
    }

    public static void rememberLanguage(LanguageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        selected = item;
        // Putting an id that is already present moves it to the newest end of the map instead of
        // adding a duplicate. Example: with six ids held, a new seventh id makes the size 7, so
        // the oldest one is removed.
        LanguageItem.RECENT_LIST.put(item.languageId, item);
        LinkedHashMap recentList = LanguageItem.RECENT_LIST;
        // The map is access-ordered, so its first key is the least recently used one
        if (recentList.size() > 6) {
            recentList.remove(CollectionsKt.first(recentList.keySet()));
        }
        // Saves the ids newest first, joined by ", ", and the limit of -1 means no truncation.
        // Example: picking en, then es, then de stores "de, es, en".
        KeyValueStore.INSTANCE.putString("audio_language_recent", CollectionsKt.joinToString(CollectionsKt.reversed(recentList.keySet()), ", ", "", "", -1, "...", null));
    }

    /**
     * Keeps item as the audio language: stored under "audio_language" and put first in the recent
     * list.
     */
    public static void setAudioLanguage(LanguageItem item) {
        KeyValueStore.putString("audio_language", item.languageId);
        rememberLanguage(item);
    }

    static {
        String deviceLanguage = AppUtils.getDeviceLanguage();
        LanguageItem[] items = LanguageItem.allItems;
        int itemCount = items.length;
        int index = 0;
        LanguageItem match;
        while (true) {
            if (index >= itemCount) {
                match = null;
                break;
            }
            match = items[index];
            if (Intrinsics.areEqual(match.languageId, deviceLanguage)) {
                break;
            }
            index++;
        }
        if (match == null) {
            // No item for the bare language, retry with the country appended
            deviceLanguage = (deviceLanguage + "-") + AppUtils.getDeviceCountry();
            LanguageItem[] countryItems = LanguageItem.allItems;
            int countryCount = countryItems.length;
            int countryIndex = 0;
            LanguageItem countryMatch;
            while (true) {
                if (countryIndex >= countryCount) {
                    countryMatch = null;
                    break;
                }
                countryMatch = countryItems[countryIndex];
                if (Intrinsics.areEqual(countryMatch.languageId, deviceLanguage)) {
                    break;
                }
                countryIndex++;
            }
            // Example: a device language of "zh" with country "TW" and no "zh-TW" item becomes
            // "zh-CHS". Any other unmatched locale falls back to "en".
            if (countryMatch == null && StringsKt.startsWith(deviceLanguage, "zh", false)) {
                deviceLanguage = "zh-CHS";
            } else if (countryMatch == null) {
                deviceLanguage = "en";
            }
        }
        defaultCode = deviceLanguage;
        // This must come after defaultCode is assigned, because getAudioLanguage reads it as its
        // default.
        selected = getAudioLanguage();
        String storedId = KeyValueStore.INSTANCE.getString("translate_language", "");
        Object translateMatch = null;
        // An empty or unknown stored id leaves translateLanguage null, which makes
        // ConfirmButtonStyle hide the confirm button.
        Iterator it = LanguageItem.EXTRA_ITEMS.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((LanguageItem) next).languageId, storedId)) {
                translateMatch = next;
                break;
            }
        }
        translateLanguage = (LanguageItem) translateMatch;
        LanguageItem languageItem = selected;
        // Seeds the recent audio list and rewrites "audio_language_recent" each time the class
        // loads.
        rememberLanguage(languageItem);
    }
}
