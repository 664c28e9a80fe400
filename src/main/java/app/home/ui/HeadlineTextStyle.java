package app.home.ui;

import app.layout.LayoutUtils;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.view.ViewUtils;

import app.util.DimensionUtils;

/**
 * Shares its string resource and margins with BodyTextStyle, so the headline and body align.
 */
public final class HeadlineTextStyle extends Lambda implements Function1 {
    public static final HeadlineTextStyle instance = new HeadlineTextStyle();

    public HeadlineTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView $this$textView = (TextView) view;
        LayoutUtils.setViewMarginsDefault($this$textView, DimensionUtils.dimenPxOrDefault($this$textView, "$this$textView", 20), 0, 0, 0, 14);
        $this$textView.setText(2131886120);
        $this$textView.setTextSize(24.0F);
        // Weight 700 renders bold at 24sp.
        LayoutUtils.applyFontWeight($this$textView, 700);
        $this$textView.setTextColor(ViewUtils.color($this$textView, 2131100424));
        return Unit.INSTANCE;
    }
}
