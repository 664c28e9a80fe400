/*
 * A plain RecyclerView holder for settings rows that adds nothing to the base class beyond a
 * non-null check on the item view.
 */
package app.settings.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps one item view with no extra state or binding.
 */
public final class SettingsRowViewHolder extends RecyclerView.ViewHolder {
    public SettingsRowViewHolder(View view) {
        // The check sits inside the super argument because a Java constructor must call super
        // before anything else.
        super(checkItemView(view));
    }

    // Checks the view before the base constructor receives it
    private static View checkItemView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return view;
    }
}
