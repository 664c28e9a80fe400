/*
 * Clickable span that draws its text in the given color with an underline and passes the clicked
 * view to the stored function.
 */
package app.langselect;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {
    public final int color;
    public final Function1 listener;

    public LinkSpan(Function1 listener, int color) {
        this.listener = listener;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.listener.invoke(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // Setting the color here replaces the link color the TextView would otherwise apply.
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
    }
}
