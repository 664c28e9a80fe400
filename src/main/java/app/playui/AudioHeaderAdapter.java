/*
 * Supplies a RecyclerView with exactly one row: onCreateViewHolder builds an AudioPlayHeaderLayout
 * from the parent's Context and wraps it in an AudioHeaderViewHolder.
 */
package app.playui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.play.AudioPlayHeaderLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AudioHeaderAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        // The count is fixed at one whatever the data, so position is always 0 and
        // onCreateViewHolder runs for a single row.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View itemView = new AudioPlayHeaderLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the header spans the list
        // and grows to fit its content.
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return new AudioHeaderViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The single header row has nothing to bind.
    }
}
