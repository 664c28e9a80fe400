package app.settings.ui;

import android.view.View;

import m0.j1_2;

/**
 * LanguageListAdapter creates this for type 1 rows, the language entries.
 */
public final class HeaderViewHolder extends j1_2 {
    public HeaderViewHolder(View view) {
        super(checkItemView(view));
    }

    // Checks the view before the base constructor receives it
    private static View checkItemView(View view) {
        Q3.m_2.f(view, "itemView");
        return view;
    }
}
