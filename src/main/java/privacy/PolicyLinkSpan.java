/*
 * A ClickableSpan whose click builds a PrivacyOpenListener with the stored Context and passes it
 * the tapped view.
 */
package privacy;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.home.ui.PrivacyOpenListener;

/** The "Privacy Policy" link of GuidePrivacyLayout's notice: opens PrivacyActivity. */
public final class PolicyLinkSpan extends ClickableSpan {
    public final Context context;

    public PolicyLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        new PrivacyOpenListener(this.context).invoke(view);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Replaces ClickableSpan's default styling without calling super, so the link keeps the
        // text's own colour and only gains the underline.
        textPaint.setUnderlineText(true);
    }
}
