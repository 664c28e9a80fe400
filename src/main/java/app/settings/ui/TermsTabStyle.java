/*
 * Sets up a TextView as a tab label: text from a string resource, 16dp side padding with none
 * above or below, and centred 14sp text in a themed colour. Font weight is left as the view
 * already has it.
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
 * Styles centred 14sp text with 16dp side padding. It uses the same color as PrivacyTabStyle
 * but a different string and normal weight.
 */
public final class TermsTabStyle extends Lambda implements Function1 {

    public static final TermsTabStyle INSTANCE = new TermsTabStyle();

    public TermsTabStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(2131886606);
        // Top and bottom padding are zero, so the tab's height comes from its layout params and
        // text size.
        textView.setPadding(ViewUtils.dp(16), 0, ViewUtils.dp(16), 0);
        textView.setTextSize(14.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
