package app.settings.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LanguageListAdapter creates this for every type other than 1, including section headers.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(checkItemView(view));
    }

    // Checks the view before the base constructor receives it
    private static View checkItemView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return view;
    }
}
