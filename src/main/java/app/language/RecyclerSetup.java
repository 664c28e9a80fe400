package app.language;

import E3.B_2;
import E3.u_2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.LanguageHeaderDecoration;
import app.settings.ui.LanguageListAdapter;

import com.cydetro.record.language.TranslateLanguageLayout;

import java.util.ArrayList;

public final class RecyclerSetup extends Q3.n_2 implements P3.l_2 {
    public final Context $context;
    public final TranslateLanguageLayout $layout;

    public RecyclerSetup(Context context, TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$context = context;
        this.$layout = translateLanguageLayout;
    }

    @Override
    public final Object l(Object o) {
        RecyclerView recyclerView = (RecyclerView) o;
        Q3.m_2.f(recyclerView, "$this$recyclerView");
        recyclerView.i(new LanguageHeaderDecoration(this.$context));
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
        Iterable recentItems = B_2.o(LanguageItem.TRANS_RECENT_LIST.values());
        TranslateLanguageLayout translateLanguageLayout2 = this.$layout;
        ArrayList arrayList2 = new ArrayList(u_2.g(recentItems));
        for (Object obj : recentItems) {
            LanguageItem languageItem = (LanguageItem) obj;
            languageItem.getClass();
            Q3.m_2.f(translateLanguageLayout2.titleText, "<set-?>");
            // This overwrites localLabel on the shared objects held in TRANS_RECENT_LIST, not on
            // copies, so the change remains after the list is built.
            languageItem.localLabel = translateLanguageLayout2.titleText;
            arrayList2.add(languageItem);
        }
        arrayList.addAll(arrayList2);
        Companion companion2 = LanguageItem.Companion;
        arrayList.addAll(B_2.q(LanguageItem.EXTRA_ITEMS));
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
            if (Q3.m_2.a(selectedItem, LanguageManager.translateLanguage)) {
                break;
            }
            i++;
        }
        LanguageItem[] languages2 = this.$layout.languages;
        recyclerView.setAdapter(new LanguageListAdapter(languages2, selectedItem, true, new TranslateLanguageSelected(this.$layout)));
        return D3.m_2.a;
    }
}
