/*
 * A shared styling function that sets a message TextView's text, padding, size, alignment, weight
 * and color in one call.
 */
package app.settings.ui;

import android.view.Gravity;
import android.widget.TextView;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles a centred, bold 14sp message with 16dp side padding; the text is a string resource, so it
 * follows the locale.
 */
public final class PrivacyTabStyle extends Lambda implements Function1 {

    public static final PrivacyTabStyle INSTANCE = new PrivacyTabStyle();

    public PrivacyTabStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(2131886536);
        // setPadding takes left and right rather than start and end, but both sides are 16dp, so
        // layout direction doesn't change the result.
        textView.setPadding(ViewUtils.dp(16), 0, ViewUtils.dp(16), 0);
        textView.setTextSize(14.0f);
        textView.setGravity(Gravity.CENTER);
        // With a null typeface, style 1 (Typeface.BOLD) is applied to the default family.
        textView.setTypeface(null, 1);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
