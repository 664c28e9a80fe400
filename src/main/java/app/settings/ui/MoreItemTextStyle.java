/*
 * Shared style for each More-list text row: start-aligned, vertically centred 16 sp text with 20
 * dp horizontal padding, a 12 dp gap before any compound drawable, a resource text color and a
 * ripple from ViewUtils.applyRipple.
 */
package app.settings.ui;

import android.view.Gravity;
import android.widget.TextView;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreItemTextStyle extends Lambda implements Function1 {

    public static final MoreItemTextStyle INSTANCE = new MoreItemTextStyle();

    public MoreItemTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // 5 is View.TEXT_ALIGNMENT_VIEW_START, matching the START gravity, and the relative
        // padding below likewise swaps sides in right-to-left layouts.
        textView.setTextAlignment(5);
        textView.setPaddingRelative(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView.setTextSize(16.0f);
        textView.setCompoundDrawablePadding(ViewUtils.dp(12));
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        ViewUtils.applyRipple(textView);
        return Unit.INSTANCE;
    }
}
