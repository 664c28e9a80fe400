/*
 * A RecyclerView adapter that always shows exactly one row, a HomeFunctionLayout built in each new
 * view holder and wrapped in an ItemViewHolder.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.ui.ItemViewHolder;
import free.talent.lect_mate.HomeFunctionLayout;

public final class HomeFunctionAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The single function layout needs no binding.
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View homeFunctionLayout = new HomeFunctionLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list's width and is as
        // tall as its content needs.
        homeFunctionLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return new ItemViewHolder(homeFunctionLayout);
    }
}
