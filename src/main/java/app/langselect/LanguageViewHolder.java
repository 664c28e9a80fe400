/*
 * Holds the TextView of one language row; that TextView is also passed to the superclass, so
 * itemView and textView are the same object.
 */
package app.langselect;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;


public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public LanguageViewHolder(TextView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.textView = view;
    }
}
