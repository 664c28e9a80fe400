/*
 * Holder whose item view is a single TextView, kept in a field so FontSizeAdapter can set text and
 * size directly.
 */
package recordingui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        Intrinsics.checkNotNullParameter(textView, "view");
        this.textView = textView;
    }
}
