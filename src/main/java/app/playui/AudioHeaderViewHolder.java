package app.playui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import m0.j1_2;

/**
 * Wraps the header view and adds no state of its own.
 */
public final class AudioHeaderViewHolder extends j1_2 {
    public AudioHeaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
