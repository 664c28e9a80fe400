/*
 * Builds the notice as one formatted string, finds the policy wording inside it and makes only
 * that range clickable with a PolicyLinkSpan, then styles the TextView. Both the string lookups
 * and the span use the layout's Context, and the TextView is 16sp body text with 32dp passed for
 * both sides.
 */
package privacy;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.util.AppUtils;

import com.cydetro.record.R;
import com.cydetro.record.guide.GuidePrivacyLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import views.ViewUtils;

/** GuidePrivacyLayout's notice text; its "Privacy Policy" part is a link to PrivacyActivity. */
public final class BodyTextConfig extends Lambda implements Function1 {
    public final GuidePrivacyLayout layout;

    public BodyTextConfig(GuidePrivacyLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(32), 0, ViewUtils.dp(32), ViewUtils.dp(32), 2);
        String link = ViewUtils.getString(this.layout, R.string.privacy_policy);
        String text = this.layout.getContext().getString(R.string.privacy_popup_message, link);
        SpannableString spannable = new SpannableString(text);
        int start = StringsKt.indexOf(text, link, 0, false);
        // indexOf returns the first case-sensitive match or -1; with -1, for example when the
        // message's format has no placeholder, the notice shows as plain text with no link.
        if (start >= 0) {
            // Example: a link of length 14 found at 40 spans 40 to 54; EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge out of the link.
            spannable.setSpan(new PolicyLinkSpan(this.layout.getContext()), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Taps reach the ClickableSpan only through a link movement method.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextSize(16.0F);
        textView.setTextColor(ViewUtils.color(textView, R.color.text_body));
        return Unit.INSTANCE;
    }
}
