/*
 * Handles clicks on the gift card's close button. It records in MMKV that the card is hidden, then
 * resubmits the adapter's list without the UNKNOWN placeholder, so the card leaves the list and is
 * not added back.
 */
package app.home;

import android.view.View;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.sentence.Subtitle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftCardHideAction extends Lambda implements Function1 {
    public final RecordListAdapter adapter;

    public GiftCardHideAction(RecordListAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object clicked) {
        // The hide flag must be stored before submitList, because submitList appends the UNKNOWN card again
        // while "gift_card_hide" is unset. Every UNKNOWN entry is filtered out.
        View view = (View) clicked;
        Intrinsics.checkNotNullParameter(view, "it");

        MMKV.defaultMMKV().putBoolean("gift_card_hide", true);
        List currentList = adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // A new list is built instead of editing currentList, because ListAdapter's current list
        // is read-only and diffing needs both the old list and the new one.
        ArrayList filtered = new ArrayList<>();

        Iterator iterator = currentList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Subtitle record = (Subtitle) element;
            // The comparison uses equals through Intrinsics.areEqual, so records and NONE pass
            // through.
            if (!Intrinsics.areEqual(record, Subtitle.UNKNOWN)) {
                filtered.add(element);
            }
        }

        List filteredList = filtered;
        // Goes through RecordListAdapter.submitList, which may add NONE. Example: a list holding
        // only UNKNOWN filters to empty and becomes [NONE].
        adapter.submitList(filteredList);
        return Unit.INSTANCE;
    }
}
