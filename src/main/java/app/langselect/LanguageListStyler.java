package app.langselect;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.utils.LangSelectLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
import kotlin.collections.CollectionsKt;

/**
 * Attaches the language adapter, adds 10dp of bottom padding, and submits the fixed language list
 * each time it runs.
 */
public final class LanguageListStyler extends Lambda implements Function1 {
    public final LangSelectLayout layout;

    public LanguageListStyler(LangSelectLayout innerLayout) {
        super(1);
        this.layout = innerLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");

        // The stored selection is a position, not a code, so reordering or inserting entries
        // changes which language a saved index selects.
        LanguageItem chineseLang = new LanguageItem("Chinese Simplified (中文简体)", "zh-CHS", 4);
        LanguageItem englishLang = new LanguageItem("English (English)", "en", 3);
        LanguageItem japaneseLang = new LanguageItem("Japanese (日本語)", "ja", 1);
        LanguageItem koreanLang = new LanguageItem("Korean (한국어)", "ko", 1);
        LanguageItem spanishLang = new LanguageItem("Spanish (Española)", "es", 1);

        int left = 0;
        int top = 0;
        int right = 0;

        int bottom = ViewUtils.dp(10);

        recyclerView.setPadding(left, top, right, bottom);

        // The adapter is attached before the list is submitted, so the rows bind to this
        // RecyclerView.
        recyclerView.setAdapter(layout.adapter);
        recyclerView.setOverScrollMode(2); // OVER_SCROLL_NEVER

        // Prepare list of languages
        List<LanguageItem> languages = CollectionsKt.listOf(new LanguageItem[]{chineseLang, englishLang, japaneseLang, koreanLang, spanishLang});

        (layout.adapter).submitList(languages);
        return Unit.INSTANCE;
    }
}
