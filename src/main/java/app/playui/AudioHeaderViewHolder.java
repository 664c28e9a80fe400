/*
 * Wraps the single header view that AudioHeaderAdapter creates and adds no state of its own.
 */
package app.playui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class AudioHeaderViewHolder extends RecyclerView.ViewHolder {
    public AudioHeaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
