/*
 * A shared styling function for a language row's TextView. It sets position, spacing, size, color,
 * weight and press feedback, and leaves the text and any compound drawable to the caller.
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
 * Row style for language entries: start-aligned, 16sp, with a check-mark gap and ripple.
 */
public final class LanguageRowStyle extends Lambda implements Function1 {
    public static final LanguageRowStyle INSTANCE = new LanguageRowStyle();

    public LanguageRowStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        // A null view is rejected before any style is applied.
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Alignment 5 is TEXT_ALIGNMENT_VIEW_START.
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextAlignment(5);
        // Relative padding so the 20dp insets follow layout direction.
        textView.setPaddingRelative(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView.setTextSize(16.0f);
        // The 12dp padding is the gap between the text and its compound drawable.
        textView.setCompoundDrawablePadding(ViewUtils.dp(12));
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        // 600 is the semi-bold weight.
        AppUtils.applyFontWeight(textView, 600);
        ViewUtils.setRipple(textView);
        return Unit.INSTANCE;
    }
}
