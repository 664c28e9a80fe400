/*
 * Sets up the RecyclerView that lists the languages. It pads the bottom, attaches the layout's
 * adapter, turns off overscroll, and submits a fixed list of five LanguageOption values. The list
 * order defines the positions that LanguageAdapter compares with selectedIndex and that the click
 * listener stores.
 */
package app.langselect;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.utils.LangSelectLayout;

import java.util.List;

import langselect.LanguageOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
import kotlin.collections.CollectionsKt;

public final class LanguageListStyler extends Lambda implements Function1 {
    public final LangSelectLayout layout;

    public LanguageListStyler(LangSelectLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        RecyclerView recyclerView = (RecyclerView) view;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");

        LanguageOption chineseLang = new LanguageOption("zh-CHS", "Chinese Simplified (中文简体)", "Chinese Simplified");
        LanguageOption englishLang = new LanguageOption("en", "English (English)", "English");
        LanguageOption japaneseLang = new LanguageOption("ja", "Japanese (日本語)", "Japanese");
        LanguageOption koreanLang = new LanguageOption("ko", "Korean (한국어)", "Korean");
        LanguageOption spanishLang = new LanguageOption("es", "Spanish (Española)", "Spanish");

        int left = 0;
        int top = 0;
        int right = 0;

        // Only the bottom gets padding: 10 dp, converted to pixels by ViewUtils.dp.
        int bottom = ViewUtils.dp(10);

        recyclerView.setPadding(left, top, right, bottom);

        // layout.adapter is the same object that the submitList call below fills.
        recyclerView.setAdapter(layout.adapter);
        recyclerView.setOverScrollMode(2); // OVER_SCROLL_NEVER

        // Prepare list of languages
        List<LanguageOption> languages = CollectionsKt.listOf(new LanguageOption[]{chineseLang, englishLang, japaneseLang, koreanLang, spanishLang});

        (layout.adapter).submitList(languages);
        return Unit.INSTANCE;
    }
}
