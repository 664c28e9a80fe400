/*
 * A ClickableSpan that colours and handles the sheet's refund link. It reuses DismissClick with
 * upgrade true, so it ends the same way as the footer button.
 */
package recordutils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cydetro.record.utils.AudioDurationLimitedLayout;

import analytics.Analytics;
import views.ViewUtils;

/**
 * The refund note's link in the duration-limit sheet (AudioDurationLimitedLayout.buildClickableText):
 * accent coloured; a click logs the line it belongs to (text), opens the pay guide and closes the sheet.
 */
public final class LinkSpan extends ClickableSpan {
    public final AudioDurationLimitedLayout layout;
    public final String text;

    public LinkSpan(AudioDurationLimitedLayout layout, String text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public final void onClick(View widget) {
        // Logged before the dismiss, so the event is recorded even though the sheet closes right
        // after.
        Analytics.logEvent("duration_limit_refund_click", this.text, null, 4);
        new ActionIconStyler.DismissClick(this.layout, true).invoke(widget);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // The accent colour is resolved against the layout, not the clicked widget; the underline
        // a ClickableSpan draws by default is turned off.
        paint.setColor(ViewUtils.resolveColor(this.layout, 2131099691));
        paint.setUnderlineText(false);
    }
}
