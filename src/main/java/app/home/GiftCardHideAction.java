package app.home;

import android.view.View;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.sentence.Subtitle;

public final class GiftCardHideAction extends Q3.n_2 implements P3.l_2 {
    public final RecordListAdapter adapter;

    public GiftCardHideAction(RecordListAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object l(Object obj) {
        // The hide flag must be stored before t(), because t() appends the UNKNOWN card again
        // while "gift_card_hide" is unset. Every UNKNOWN entry is filtered out.
        View it = (View) obj;
        Q3.m_2.f(it, "it");

        int defaultCount = RecordListAdapter.DEFAULT_COUNT;
        adapter.getClass();
        MMKV.b().putBoolean("gift_card_hide", true);
        List currentList = adapter.d.f;
        Q3.m_2.e(currentList, "currentList");
        ArrayList filtered = new ArrayList<>();

        Iterator iterator = currentList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Subtitle sub = (Subtitle) element;
            Subtitle.Companion.getClass();
            if (!Q3.m_2.a(sub, Subtitle.UNKNOWN)) {
                filtered.add(element);
            }
        }

        List filteredList = filtered;
        adapter.t(filteredList);
        return D3.m_2.a;
    }
}
