/*
 * Fills the translate-language recycler view. It builds the row array in a fixed order, stores it
 * on the layout, finds the row equal to the current translate language, and installs a
 * LanguageListAdapter whose selection callback is TranslateLanguageSelected.
 */
package app.language;


import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.LanguageHeaderDecoration;
import app.settings.ui.LanguageListAdapter;

import com.cydetro.record.language.TranslateLanguageLayout;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class RecyclerSetup extends Lambda implements Function1 {
    public final Context context;
    public final TranslateLanguageLayout layout;

    public RecyclerSetup(Context context, TranslateLanguageLayout layout) {
        super(1);
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        RecyclerView recyclerView = (RecyclerView) o;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        recyclerView.addItemDecoration(new LanguageHeaderDecoration(this.context));
        // The value 2 is View.OVER_SCROLL_NEVER.
        recyclerView.setOverScrollMode(2);
        TranslateLanguageLayout layout = this.layout;
        ArrayList rows = new ArrayList();
        // The first row is a placeholder with id "null", and its name and label are both the
        // layout title.
        rows.add(new LanguageItem("null", layout.titleText, layout.titleText));
        // Recent translate picks come out newest first because the access-ordered map is reversed.
        Iterable recentItems = CollectionsKt.reversed(LanguageItem.TRANS_RECENT_LIST.values());
        ArrayList recentRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentItems, 10));
        for (Object recentItem : recentItems) {
            LanguageItem languageItem = (LanguageItem) recentItem;
            Intrinsics.checkNotNullParameter(layout.titleText, "<set-?>");
            // This changes the objects held in TRANS_RECENT_LIST, so they keep the title as their
            // label after the list closes.
            languageItem.localLabel = layout.titleText;
            recentRows.add(languageItem);
        }
        rows.addAll(recentRows);
        // The extra items follow the recent ones, and no duplicates are removed, so an id in both
        // groups shows up twice.
        rows.addAll(CollectionsKt.toList(LanguageItem.EXTRA_ITEMS));
        this.layout.languages = (LanguageItem[]) rows.toArray(new LanguageItem[0]);
        LanguageItem[] languages = this.layout.languages;
        int length = languages.length;
        int i = 0;
        LanguageItem selectedItem;
        while (true) {
            if (i >= length) {
                selectedItem = null;
                break;
            }
            selectedItem = languages[i];
            // LanguageItem does not override equals, so this compares references, and a match in
            // the recent section is found before one in the extra items. With no match,
            // selectedItem stays null for the adapter.
            if (Intrinsics.areEqual(selectedItem, LanguageManager.translateLanguage)) {
                break;
            }
            i++;
        }
        recyclerView.setAdapter(new LanguageListAdapter(languages, selectedItem, true, new TranslateLanguageSelected(this.layout)));
        return Unit.INSTANCE;
    }
}
