package app.playui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.play.AudioPlayHeaderLayout;

import kotlin.jvm.internal.Intrinsics;
import m0.F0_2;
import m0.j1_2;

public final class AudioHeaderAdapter extends F0_2 {
    @Override
    public final int b() {
        // Always 1.
        return 1;
    }

    @Override
    public final j1_2 l(int viewType, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Each call creates a new header layout. -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full
        // width, content height.
        View itemView = new AudioPlayHeaderLayout(context);
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return new AudioHeaderViewHolder(itemView);
    }

    @Override
    public final void j(j1_2 holder, int position) {
        // The single header row has nothing to bind.
    }
}
