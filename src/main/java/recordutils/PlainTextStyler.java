/*
 * Styles the sheet's plan-minutes line. INSTANCE keeps no state and is shared by every sheet.
 */
package recordutils;

import android.widget.TextView;

import com.cydetro.record.R;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import limits.PlanLimits;
import views.ViewUtils;

/**
 * The duration-limit sheet's plain line: the minutes the plan gives each month.
 */
public final class PlainTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final PlainTextStyler INSTANCE = new PlainTextStyler();

    public PlainTextStyler() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Same margins as LinkTextStyler: 24dp at both sides and 8dp above.
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(24), ViewUtils.dp(8), ViewUtils.dp(24), 0, 8);
        textView.setTextSize(14.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100425));
        // getTotalLimit is read on each invoke and formatted into plan_minutes_per_month, so a
        // later change shows only when the line is styled again.
        textView.setText(textView.getContext().getString(R.string.plan_minutes_per_month, PlanLimits.getTotalLimit()));
        return Unit.INSTANCE;
    }
}
