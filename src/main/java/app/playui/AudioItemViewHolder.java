/*
 * A plain RecyclerView holder that only wraps the row view. AudioItemAdapter binds through
 * itemView directly.
 */
package app.playui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;


public final class AudioItemViewHolder extends RecyclerView.ViewHolder {
    public AudioItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
