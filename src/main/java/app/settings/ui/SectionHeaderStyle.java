/*
 * Gives a TextView the section-header look: start-aligned, vertically centred 14sp semi-bold text
 * with 20dp start and end padding, plus themed text and background colours. The single INSTANCE
 * keeps no state, so it is reused for every header.
 */
package app.settings.ui;

import android.view.Gravity;
import android.widget.TextView;

import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Row style for section headers. It uses the same colour ids as the sticky header, so both look
 * alike.
 */
public final class SectionHeaderStyle extends Lambda implements Function1 {
    public static final SectionHeaderStyle INSTANCE = new SectionHeaderStyle();

    public SectionHeaderStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Value 5 is the platform's view-start text alignment, matching the START gravity so that
        // right-to-left layouts put the text on the right.
        textView.setTextAlignment(5);
        textView.setPaddingRelative(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView.setTextSize(14.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100421));
        AppUtils.applyFontWeight(textView, 600);
        // Same background colour id as the decoration's header paint.
        textView.setBackgroundColor(ViewUtils.color(textView, 2131099680));
        return Unit.INSTANCE;
    }
}
