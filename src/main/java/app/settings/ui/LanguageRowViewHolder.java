/*
 * Holds one language row's view for LanguageListAdapter, with no fields of its own.
 */
package app.settings.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LanguageListAdapter creates this for type 1 rows, the language entries.
 */
public final class LanguageRowViewHolder extends RecyclerView.ViewHolder {
    public LanguageRowViewHolder(View view) {
        // Java allows no statement before super(), so the null check runs in a static method that
        // sits inside the call's argument.
        super(checkItemView(view));
    }

    // Checks the view before the base constructor receives it
    private static View checkItemView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return view;
    }
}
