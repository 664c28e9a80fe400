/*
 * Builds the small-print line. The benefits string is resolved from the view's resources and
 * passed to buildClickableText, which returns text carrying a LinkSpan. LinkMovementMethod then
 * delivers taps to that span. 24dp at both sides and 8dp above, the same margins PlainTextStyler
 * uses.
 */
package recordutils;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.utils.AudioDurationLimitedLayout;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The duration-limit sheet's small print: what Pro gives, then the refund note as a link (LinkSpan)
 * that leads to the upgrade.
 */
public final class LinkTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final AudioDurationLimitedLayout $layout;

    public LinkTextStyler(AudioDurationLimitedLayout layout) {
        super(1);
        this.$layout = layout;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(24), ViewUtils.dp(8), ViewUtils.dp(24), 0, 8);
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100425));
        // The text is set before the movement method; both must be present for the link to
        // respond.
        textView.setText(AudioDurationLimitedLayout.buildClickableText(this.$layout, ViewUtils.stringOf(textView, R.string.vip_benefit_unlimited)));
        // Without a movement method the span's clicks never arrive.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return Unit.INSTANCE;
    }
}
