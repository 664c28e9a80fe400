package app.settings.ui;

import android.widget.TextView;

import app.util.AppUtils;
import app.view.ViewUtils;

/**
 * Row style for section headers. It uses the same colour ids as the sticky header, so both look
 * alike.
 */
public final class ItemSubtitleStyle extends Q3.n_2 implements P3.l_2 {
    public static final ItemSubtitleStyle INSTANCE_ITEM_SUBTITLE = new ItemSubtitleStyle();

    public ItemSubtitleStyle() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        TextView textView = (TextView) obj;
        Q3.m_2.f(textView, "$this$textView");
        textView.setGravity(8388627);
        textView.setTextAlignment(5);
        textView.setPaddingRelative(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView.setTextSize(14.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100421));
        AppUtils.applyFontWeight(textView, 600);
        // Same background colour id as the decoration's header paint.
        textView.setBackgroundColor(ViewUtils.color(textView, 2131099680));
        return D3.m_2.a;
    }
}
