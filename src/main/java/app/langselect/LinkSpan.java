package app.langselect;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that passes clicks to listener.
 */
public final class LinkSpan extends ClickableSpan {
    public final int color;
    public final P3.l_2 listener;

    public LinkSpan(P3.l_2 listener, int color) {
        this.listener = listener;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        Q3.m_2.f(view, "widget");
        this.listener.l(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Q3.m_2.f(textPaint, "ds");
        // Sets color and underline without the base class styling, so the text uses color instead
        // of the link color.
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
    }
}
