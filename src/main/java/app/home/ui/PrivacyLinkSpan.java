/*
 * A clickable text span that opens PrivacyActivity using the popup layout's context.
 */
package app.home.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.cydetro.record.more.PrivacyActivity;
import free.talent.lect_mate.PrivacyPopupLayout;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final PrivacyPopupLayout layout;

    public PrivacyLinkSpan(PrivacyPopupLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        Context context = this.layout.getContext();
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }

    /**
     * Super is not called, so only the underline is set. The link keeps the TextView's own text
     * color instead of the paint's link color.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(true);
    }
}
