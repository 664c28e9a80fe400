/*
 * Styles the time-limit box title. Its message, and the limit value shown in it, depend on whether
 * the single or the total limit was hit and, for the single limit, on VIP status.
 */
package app.vip.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.vip.TimeLimitedLayout;

import app.billing2.VipManager;
import app.util.AppUtils;
import limits.PlanLimits;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeLimitedTitleText extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final TimeLimitedLayout layout;
    public final Context context;

    public TimeLimitedTitleText(TimeLimitedLayout timeLimitedLayout, Context context) {
        super(1);
        this.layout = timeLimitedLayout;
        this.context = context;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dpToPx(64), ViewUtils.dpToPx(32), ViewUtils.dpToPx(64), 0, 8);

        // There are three cases: the total limit uses one message, the single limit for a VIP user
        // uses another, and the single limit for a non-VIP user keeps this default.
        int textRes = 2131886340;
        if (!this.layout.singleLimit) {
            textRes = 2131886613;
        } else {
            if (VipManager.isVip()) {
                textRes = 2131886966;
            }
        }

        // The count follows the same flag: with singleLimit true it is
        // PlanLimits.getSingleLimit(), otherwise getTotalLimit(). getString formats it into the
        // chosen message.
        int count = this.layout.singleLimit ? PlanLimits.getSingleLimit() : PlanLimits.getTotalLimit();
        String string = this.context.getString(textRes, count);

        textView.setText(string);
        // Typeface style 1 is bold.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(19.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100424));
        // Applies bold to the typeface the view already has instead of replacing the font family.
        textView.setTypeface(textView.getTypeface(), 1);
        return Unit.INSTANCE;
    }
}
