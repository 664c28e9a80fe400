/*
 * Styles the privacy notice and turns one phrase in it into a link. The phrase is read from a
 * string resource and inserted into the notice template. The phrase is then searched for again in
 * the result, so a PrivacyLinkSpan can cover it.
 */
package app.home.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import app.util.AppUtils;
import free.talent.lect_mate.PrivacyPopupLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;
import kotlin.text.StringsKt;

public final class PrivacyNoticeTextInit extends Lambda implements Function1 {
    public final PrivacyPopupLayout layout;

    public PrivacyNoticeTextInit(PrivacyPopupLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16), 0, 8);
        PrivacyPopupLayout layout = this.layout;
        String highlight = ViewUtils.getString(layout, 2131886540);
        CharSequence text = layout.getContext().getString(2131886538, highlight);
        // Turn the highlighted part of the notice into a link to the privacy page
        int start = StringsKt.indexOf(text, highlight, 0, false);
        // The search is case-sensitive and takes the first match. If the phrase is not found,
        // start is -1 and the plain text is shown with no link.
        if (start >= 0) {
            // A phrase of length 10 found at 25 gives a span from 25 to 35. Exclusive bounds keep
            // text inserted at either edge outside the link.
            int end = highlight.length() + start;
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new PrivacyLinkSpan(layout), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = spannable;
        }
        textView.setText(text);
        // Without LinkMovementMethod the span's onClick would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
