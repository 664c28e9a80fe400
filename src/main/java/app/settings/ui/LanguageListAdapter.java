/*
 * Binds an array of LanguageItem entries to a RecyclerView, where each entry is either a section
 * header or a selectable language row. getItemViewType picks the kind from the id,
 * onCreateViewHolder builds a 68 dp row or a 36 dp header to match, and onBindViewHolder fills in
 * the text, the selection mark and, for rows only, a click handler that passes the tapped item to
 * onItemClick. The items and the selected item are final fields, set at construction.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import buttons.ButtonFactory;
import app.language.LanguageItem;
import views.ViewUtils;
import widgets.ToastUtils;

import com.cydetro.record.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    public static final ListAdapterDefaults defaults = new ListAdapterDefaults(null);
    public final boolean allowDeselect;
    public final Function1 onItemClick;
    public final LanguageItem selectedItem;
    public final LanguageItem[] items;

    public LanguageListAdapter(LanguageItem[] items, LanguageItem selectedItem, boolean allowDeselect, Function1 onItemClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = items;
        this.selectedItem = selectedItem;
        this.allowDeselect = allowDeselect;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    // Entries whose id is "null" are section headers (type 0)
    @Override
    public final int getItemViewType(int position) {
        LanguageItem[] items = this.items;
        if (position >= items.length) {
            // Past the end it returns -1 instead of failing, which lets LanguageHeaderDecoration
            // look at position + 1 after the last item.
            return -1;
        }
        return !Intrinsics.areEqual(items[position].languageId, "null") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String label = this.items[position].localLabel;
        View view = holder.itemView;
        // Every entry, header or row, carries its section label as its tag, and the sticky header
        // reads it from whichever row is first visible.
        view.setTag(label);
        int itemViewType = getItemViewType(position);
        TextView textView = (TextView) view;
        if (itemViewType == 1) {
            textView.setText(this.items[position].displayName);
            // The selection is found by equality with selectedItem, so a null selectedItem marks
            // no row.
            textView.setSelected(Intrinsics.areEqual(this.selectedItem, this.items[position]));
            if (textView.isSelected()) {
                // Both branches set the text colour and the end drawable, because a recycled view
                // keeps whatever its previous binding left there.
                textView.setTextColor(ViewUtils.color(textView, 2131099691));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_fill, 0);
            } else {
                textView.setTextColor(ViewUtils.color(textView, 2131100424));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // A new ItemClickHandler is attached on every bind, capturing this position; header
            // rows never get one.
            ButtonFactory.setClickListener(textView, new ItemClickHandler(this, textView, position));
            return;
        }
        textView.setText(this.items[position].displayName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            return new LanguageRowViewHolder(ToastUtils.createTextView(parent, -1, ViewUtils.dp(68), false, LanguageRowStyle.INSTANCE));
        }
        return new ItemViewHolder(ToastUtils.createTextView(parent, -1, ViewUtils.dp(36), false, SectionHeaderStyle.INSTANCE));
    }

    public LanguageListAdapter(LanguageItem[] items, LanguageItem selectedItem, boolean allowDeselect, Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask forces allowDeselect to false, and the other bits are ignored.
        this(items, selectedItem, (mask & 4) != 0 ? false : allowDeselect, onItemClick);
    }
}
