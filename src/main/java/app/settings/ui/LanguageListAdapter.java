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

/**
 * Lists language entries and section headers in one array; only language rows are selectable.
 */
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
        // The count includes section header entries.
        return this.items.length;
    }

    // Entries whose id is "null" are section headers (type 0)
    @Override
    public final int getItemViewType(int i) {
        LanguageItem[] languageItemArr = this.items;
        // Positions past the end report -1, so the decoration's look-ahead at the last row finds
        // no language row.
        if (i >= languageItemArr.length) {
            return -1;
        }
        return !Intrinsics.areEqual(languageItemArr[i].languageId, "null") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String str = this.items[i].localLabel;
        View view = holder.itemView;
        // Every row is tagged with its localLabel, the text the sticky header draws for the first
        // visible row.
        view.setTag(str);
        int itemViewType = getItemViewType(i);
        TextView textView = (TextView) view;
        if (itemViewType == 1) {
            textView.setText(this.items[i].displayName);
            // A row is selected when its item equals selectedItem.
            textView.setSelected(Intrinsics.areEqual(this.selectedItem, this.items[i]));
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
            ButtonFactory.setClickListener(textView, new ItemClickHandler(this, textView, i));
            return;
        }
        // Header rows show displayName only, with no selection state.
        textView.setText(this.items[i].displayName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Type 1 (language rows) are 68dp tall; every other type is 36dp, matching the
        // decoration's headerHeight.
        if (i == 1) {
            defaults.getClass();
            return new HeaderViewHolder(ToastUtils.createTextView(recyclerView, -1, ViewUtils.dp(68), false, ItemTitleStyle.INSTANCE_ITEM_TITLE));
        }
        defaults.getClass();
        return new ItemViewHolder(ToastUtils.createTextView(recyclerView, -1, ViewUtils.dp(36), false, ItemSubtitleStyle.INSTANCE_ITEM_SUBTITLE));
    }

    public LanguageListAdapter(LanguageItem[] items, LanguageItem selectedItem, boolean allowDeselect, Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask forces allowDeselect to false.
        this(items, selectedItem, (mask & 4) != 0 ? false : allowDeselect, onItemClick);
    }
}
