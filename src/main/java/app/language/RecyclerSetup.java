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
    public final Context $context;
    public final TranslateLanguageLayout $layout;

    public RecyclerSetup(Context context, TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$context = context;
        this.$layout = translateLanguageLayout;
    }

    @Override
    public final Object invoke(Object o) {
        RecyclerView recyclerView = (RecyclerView) o;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        recyclerView.addItemDecoration(new LanguageHeaderDecoration(this.$context));
        // 2 is OVER_SCROLL_NEVER.
        recyclerView.setOverScrollMode(2);
        int defaultIndex = TranslateLanguageLayout.DEFAULT_INDEX;
        TranslateLanguageLayout translateLanguageLayout = this.$layout;
        ArrayList arrayList = new ArrayList();
        // The first row is a placeholder with id "null" whose name and label are the layout title.
        arrayList.add(new LanguageItem("null", translateLanguageLayout.titleText, translateLanguageLayout.titleText));
        Companion companion = LanguageItem.Companion;
        // Recent items come right after the placeholder and before EXTRA_ITEMS, so the same
        // language can appear twice.
        Iterable recentItems = CollectionsKt.reversed(LanguageItem.TRANS_RECENT_LIST.values());
        TranslateLanguageLayout translateLanguageLayout2 = this.$layout;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentItems, 10));
        for (Object obj : recentItems) {
            LanguageItem languageItem = (LanguageItem) obj;
            languageItem.getClass();
            Intrinsics.checkNotNullParameter(translateLanguageLayout2.titleText, "<set-?>");
            // This overwrites localLabel on the shared objects held in TRANS_RECENT_LIST, not on
            // copies, so the change remains after the list is built.
            languageItem.localLabel = translateLanguageLayout2.titleText;
            arrayList2.add(languageItem);
        }
        arrayList.addAll(arrayList2);
        Companion companion2 = LanguageItem.Companion;
        arrayList.addAll(CollectionsKt.toList(LanguageItem.EXTRA_ITEMS));
        // languages must be assigned before the search below, which reads it back from the layout.
        this.$layout.languages = (LanguageItem[]) arrayList.toArray(new LanguageItem[0]);
        LanguageItem[] languages = this.$layout.languages;
        int length = languages.length;
        int i = 0;
        LanguageItem selectedItem;
        // Takes the first match, so a language that is also in the recent rows is marked there and
        // not in EXTRA_ITEMS. Ends null when translateLanguage is null or not listed.
        while (true) {
            if (i >= length) {
                selectedItem = null;
                break;
            }
            selectedItem = languages[i];
            LanguageManager.INSTANCE.getClass();
            if (Intrinsics.areEqual(selectedItem, LanguageManager.translateLanguage)) {
                break;
            }
            i++;
        }
        LanguageItem[] languages2 = this.$layout.languages;
        recyclerView.setAdapter(new LanguageListAdapter(languages2, selectedItem, true, new TranslateLanguageSelected(this.$layout)));
        return Unit.INSTANCE;
    }
}
