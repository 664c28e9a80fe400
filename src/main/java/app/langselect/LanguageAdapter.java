/*
 * Shows language choices as a list of text rows and keeps track of which row is selected.
 * onCreateViewHolder builds each row as a styled TextView. onBindViewHolder sets the row's name,
 * attaches a LanguageItemClickListener bound to that position, and clicks the row itself when it
 * matches selectedIndex. selectedIndex and selectedView are shared with the click listener, which
 * rewrites both.
 */
package app.langselect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import buttons.ButtonFactory;

import com.cydetro.record.utils.LangSelectLayout;
import com.tencent.mmkv.MMKV;

import langselect.LanguageOption;
import recordutils.LanguageItems;

import kotlin.jvm.internal.Intrinsics;


import widgets.ToastUtils;
import android.view.ViewGroup;
import androidx.recyclerview.widget.ListAdapter;

public final class LanguageAdapter extends ListAdapter {

    public final LangSelectLayout layout;
    public final Context context;
    /**
     * Row last marked selected, kept so the next click can unselect it; null until the first
     * click.
     */
    public View selectedView;
    /**
     * Read once from the default MMKV store when the adapter is built, and 0 when the key is
     * absent; clicks change only this field, not the stored value.
     */
    public int selectedIndex = MMKV.defaultMMKV().getInt("trans_language_index", 0);

    public LanguageAdapter(LangSelectLayout layout, Context context, LanguageItems callback) {
        super(callback);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // Attached before the selection check below so the simulated click has a handler; the
        // listener keeps the position it was bound with.
        ButtonFactory.setOnClick(viewHolder.textView, new LanguageItemClickListener(this, position, layout, context));

        Object option = this.getCurrentList().get(position);
        // Throws ClassCastException for list items that are not LanguageOption.
        viewHolder.textView.setText(((LanguageOption) option).name);

        if (this.selectedIndex == position) {
            View itemView = viewHolder.itemView;
            // itemView is the same TextView the listener was attached to, so binding the saved row
            // replays a tap on it; with selectedIndex 2 this happens when position 2 is bound.
            itemView.performClick();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        int width = -1;
        int height = 0;
        LangSelectLayout layout = this.layout;

        LanguageTextStyler styler = new LanguageTextStyler(layout);

        // The returned holder's itemView is this TextView, which is what onBindViewHolder clicks.
        TextView textView = ToastUtils.textView(layout, width, height, styler, 2);

        return new LanguageViewHolder(textView);
    }
}
