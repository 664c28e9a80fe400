package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickUtils;
import app.language.LanguageItem;
import app.view.ViewUtils;
import app.widget.ToastUtils;

import com.cydetro.record.R;

import m0.F0_2;
import m0.j1_2;

/**
 * Lists language entries and section headers in one array; only language rows are selectable.
 */
public final class LanguageListAdapter extends F0_2 {
    public static final ListAdapterDefaults defaults = new ListAdapterDefaults(null);
    public final boolean allowDeselect;
    public final P3.l_2 onItemClick;
    public final LanguageItem selectedItem;
    public final LanguageItem[] items;

    public LanguageListAdapter(LanguageItem[] items, LanguageItem selectedItem, boolean allowDeselect, P3.l_2 onItemClick) {
        Q3.m_2.f(items, "items");
        Q3.m_2.f(onItemClick, "onItemClick");
        this.items = items;
        this.selectedItem = selectedItem;
        this.allowDeselect = allowDeselect;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int b() {
        // The count includes section header entries.
        return this.items.length;
    }

    // Entries whose id is "null" are section headers (type 0)
    @Override
    public final int d(int i) {
        LanguageItem[] languageItemArr = this.items;
        // Positions past the end report -1, so the decoration's look-ahead at the last row finds
        // no language row.
        if (i >= languageItemArr.length) {
            return -1;
        }
        return !Q3.m_2.a(languageItemArr[i].languageId, "null") ? 1 : 0;
    }

    @Override
    public final void j(j1_2 holder, int i) {
        String str = this.items[i].localLabel;
        View view = holder.a;
        // Every row is tagged with its localLabel, the text the sticky header draws for the first
        // visible row.
        view.setTag(str);
        int itemViewType = d(i);
        TextView textView = (TextView) view;
        if (itemViewType == 1) {
            textView.setText(this.items[i].displayName);
            // A row is selected when its item equals selectedItem.
            textView.setSelected(Q3.m_2.a(this.selectedItem, this.items[i]));
            if (textView.isSelected()) {
                // Colour and drawable are set in both branches so a reused view does not keep the
                // previous row's check mark.
                textView.setTextColor(ViewUtils.color(textView, 2131099691));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_fill, 0);
            } else {
                textView.setTextColor(ViewUtils.color(textView, 2131100424));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Only language rows get a click listener; header rows stay inert.
            ClickUtils.setClickListener(textView, new ItemClickHandler(this, textView, i));
            return;
        }
        // Header rows show displayName only, with no selection state.
        textView.setText(this.items[i].displayName);
    }

    @Override
    public final j1_2 l(int i, RecyclerView recyclerView) {
        Q3.m_2.f(recyclerView, "parent");
        // Type 1 (language rows) are 68dp tall; every other type is 36dp, matching the
        // decoration's headerHeight.
        if (i == 1) {
            defaults.getClass();
            return new HeaderViewHolder(ToastUtils.createTextView(recyclerView, -1, ViewUtils.dp(68), false, ItemTitleStyle.INSTANCE_ITEM_TITLE));
        }
        defaults.getClass();
        return new ItemViewHolder(ToastUtils.createTextView(recyclerView, -1, ViewUtils.dp(36), false, ItemSubtitleStyle.INSTANCE_ITEM_SUBTITLE));
    }

    public LanguageListAdapter(LanguageItem[] items, LanguageItem selectedItem, boolean allowDeselect, P3.l_2 onItemClick, int mask, Q3.h_2 marker) {
        // Bit 4 of mask forces allowDeselect to false.
        this(items, selectedItem, (mask & 4) != 0 ? false : allowDeselect, onItemClick);
    }
}
