/*
 * Shows or hides two of the home layout's tool buttons while its RecyclerView scrolls. On each
 * scroll callback, it reads the top of the item at adapter position 1 and sets the visibility of
 * the buttons at indexes 2 and 3 of layout.toolButtons.
 */
package app.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import free.talent.lect_mate.LectHomeLayout;


import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;
public final class LectHomeScrollListener extends RecyclerView.OnScrollListener {
    public final LectHomeLayout layout;

    public LectHomeScrollListener(LectHomeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Integer itemTop = null;
        // A missing layout manager, or an item at position 1 that is not laid out, leaves itemTop
        // null, and null counts as shown.
        View view = layoutManager != null ? layoutManager.findViewByPosition(1) : null;
        if (view != null) {
            itemTop = view.getTop();
        }

        // The tool buttons stay shown unless the item at position 1 sits at least 48dp from the top
        boolean showToolButtons = itemTop == null || itemTop < ViewUtils.dp(48);


        int hintIndex = 2;
        int searchHintIndex = 3;

        // The array needs at least four entries. Example: if dp(48) is 144 pixels, an itemTop of
        // 200 hides both buttons, while 100 or a negative top shows them.
        layout.toolButtons[hintIndex].setVisibility(showToolButtons ? View.VISIBLE : View.GONE);
        layout.toolButtons[searchHintIndex].setVisibility(showToolButtons ? View.VISIBLE : View.GONE);
    }
}
