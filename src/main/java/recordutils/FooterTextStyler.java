/*
 * Turns a TextView into the full-width button at the foot of the sheet and wires it to
 * DismissClick with upgrade true, the same handler LinkSpan uses.
 */
package recordutils;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.utils.AudioDurationLimitedLayout;

import app.util.AppUtils;
import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The duration-limit sheet's button: "Upgrade to Pro" across the sheet; a click opens the pay guide
 * and closes the sheet.
 */
public final class FooterTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final AudioDurationLimitedLayout $layout;

    public FooterTextStyler(AudioDurationLimitedLayout layout) {
        super(1);
        this.$layout = layout;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // -1 is MATCH_PARENT, so the button spans its parent. The existing layout params are
        // edited, so the view must already have them.
        textView.getLayoutParams().width = -1;
        textView.getLayoutParams().height = ViewUtils.dp(48);
        // 24dp at the sides and bottom, 20dp above.
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(24), ViewUtils.dp(20), ViewUtils.dp(24), ViewUtils.dp(24), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.upgrade_to_pro);
        textView.setTextSize(16.0f);
        textView.setTextColor(0xFFFFFFFF);
        ViewUtils.setRoundBackground(textView, ViewUtils.dp(24), 0, 0, ViewUtils.resolveColor(textView, 2131099691));
        // With upgrade true, the click opens the pay guide before it closes the sheet.
        ButtonFactory.setClickListener(textView, new ActionIconStyler.DismissClick(this.$layout, true));
        return Unit.INSTANCE;
    }
}
