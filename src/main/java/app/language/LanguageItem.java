/*
 * Describes one language by id, display name and a mutable header label. It also owns the static
 * tables the package shares: allItems for device and audio lookups, builtInItems, EXTRA_ITEMS for
 * translate rows, and two access-ordered maps of recent audio and translate picks keyed by id.
 */
package app.language;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LanguageItem {
    public static final Companion Companion = new Companion(null);
    public static final LanguageItem[] builtInItems = {new LanguageItem("zh-CN", "Chinese Simplified (中文简体)", null, 4, null), new LanguageItem("en", "English (English)", null, 4, null)};
    public static LanguageItem[] allItems = new LanguageItem[0];
    public static final LanguageItem ENGLISH_US = new LanguageItem("en", "English (United States)", null, 4, null);
    /**
     * The third constructor argument, true, makes iteration run from least to most recently
     * accessed, and the trimming in LanguageManager and TranslateLanguageSelected depends on that
     * order.
     */
    public static final LinkedHashMap RECENT_LIST = new LinkedHashMap(6, 0.75f, true);
    public static final LinkedHashMap TRANS_RECENT_LIST = new LinkedHashMap(6, 0.75f, true);
    public static final ArrayList<LanguageItem> EXTRA_ITEMS = new ArrayList<>();
    public final String languageId;
    /**
     * This field is not final because RecyclerSetup overwrites it with the layout title on recent
     * translate items.
     */
    public String localLabel;
    public final String displayName;

    public LanguageItem(String id, String name, String label) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(label, "label");
        this.languageId = id;
        this.displayName = name;
        this.localLabel = label;
    }

    /**
     * Each set bit in mask replaces one argument with "": 1 is id, 2 is name, 4 is label. Mask 7
     * makes all three empty.
     */
    public LanguageItem(String id, String name, String label, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : label);
    }

    @Override
    public final String toString() {
        // Example: builtInItems[1] prints as "en English (English)".
        return this.languageId + " " + this.displayName;
    }

    public static String normalizeLanguageCode(String code) {
        // Collapses regional codes to a base code, checking prefixes in order. For example,
        // "zh-TW" gives "zh-CHS", "pt-BR" gives "pt", and an unlisted code such as "de-AT" comes
        // back unchanged.
        return (StringsKt.startsWith(code, "zh-", false) ? "zh-CHS" : code.startsWith("ar-") ? "ar" : code.startsWith("en-") ? "en" : code.startsWith("es-") ? "es" : code.startsWith("fr-") ? "fr" : code.startsWith("pt-") ? "pt" : code);
    }

    /** A language whose header label is not known yet (MainActivity sets localLabel later). */
    public LanguageItem(String id, String name) {
        this(id, name, "");
    }

    public LanguageItem(){
        // The nulls do no harm because mask 7 replaces all three before the null checks run.
        this(null, null, null, 7, null);
    }
}
