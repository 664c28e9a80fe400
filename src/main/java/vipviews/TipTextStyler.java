/*
 * Styles the recording tip's second text view: margins, size 12, a colour resolved from a resource
 * id, and time_limited_single_title formatted with PlanLimits.getSingleLimit().
 */
package vipviews;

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
 * The recording tip's second line (RecordingBottomTip): how long one recording may be on the plan.
 */
public final class TipTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    /**
     * Stateless, so one instance serves every tip.
     */
    public static final TipTextStyler INSTANCE = new TipTextStyler();

    public TipTextStyler() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(16), ViewUtils.dp(2), 0, ViewUtils.dp(10), 4);
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100425));
        // The limit is read each time the styler runs, so a tip built later shows the value
        // current at that time.
        textView.setText(textView.getContext().getString(R.string.time_limited_single_title, PlanLimits.getSingleLimit()));
        return Unit.INSTANCE;
    }
}
