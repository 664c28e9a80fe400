package app.language;

import app.util.AppUtils;

import android.widget.TextView;

import ui.ViewUtils;

public final class HeaderStyle extends Q3.n_2 implements P3.l_2 {
    public static final HeaderStyle INSTANCE = new HeaderStyle();

    public HeaderStyle() {
        super(1);
    }

    /**
     * Shared singleton that styles the centered title text and its background, with no click
     * handler attached.
     */
    @Override
    public final Object l(Object o) {
        TextView textView2 = (TextView) o;
        Q3.m_2.f(textView2, "$this$textView");
        textView2.setText(2131886622);
        textView2.setTextColor(ViewUtils.getColor(textView2, 2131100424));
        textView2.setTextSize(16.0f);
        textView2.setGravity(17);
        textView2.setBackgroundColor(ViewUtils.getColor(textView2, 2131099680));
        AppUtils.applyFontWeight(textView2, 600);
        return D3.m_2.a;
    }
}
