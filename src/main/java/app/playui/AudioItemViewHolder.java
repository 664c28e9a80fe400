package app.playui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import m0.j1_2;

/**
 * Holder for one AudioPlayItemLayout row. The item view must not be null.
 */
public final class AudioItemViewHolder extends j1_2 {
    public AudioItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
