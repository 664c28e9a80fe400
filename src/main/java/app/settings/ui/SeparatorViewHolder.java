package app.settings.ui;

import android.view.View;

import m0.j1_2;

/**
 * Wraps one item view with no extra state or binding.
 */
public final class SeparatorViewHolder extends j1_2 {
    public SeparatorViewHolder(View view) {
        super(checkItemView(view));
    }

    // Checks the view before the base constructor receives it
    private static View checkItemView(View view) {
        Q3.m_2.f(view, "itemView");
        return view;
    }
}
