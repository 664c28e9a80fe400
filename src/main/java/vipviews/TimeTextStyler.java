/*
 * Styles the first line of the recording tip and fills it from PlanLimits.maxSeconds. A whole
 * number of minutes goes through a format string, any other value through formatSeconds, and the
 * resulting string is passed to highlightText with a colour span.
 */
package vipviews;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cydetro.record.R;

import app.langselect.AppUtilsKt;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import limits.PlanLimits;
import views.ViewUtils;

/**
 * The recording tip's time line (RecordingBottomTip): before the first tick it shows the minutes
 * the plan leaves for this recording (the seconds when a part minute is left), highlighted; the ticks
 * then count them down.
 */
public final class TimeTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final Context context;

    public TimeTextStyler(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(16), ViewUtils.dp(10), 0, 0, 12);
        textView.setTextSize(14.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100424));
        // The limit is read once, when the styler runs. Worked example: 1800 divides by 60, so the
        // line is member_recording_time_progress formatted with 30. For 90, 90 % 60 is 30, so
        // formatSeconds(90) is shown instead.
        int seconds = PlanLimits.maxSeconds();
        // A part minute left shows as the seconds left (as RecordingBottomTip counts them).
        String minutes = seconds % 60 == 0 ? this.context.getString(R.string.member_recording_time_progress, seconds / 60)
                : AppUtilsKt.formatSeconds(Math.max(seconds, 0));
        // The whole formatted string is the highlight target, coloured by a span from a second
        // colour resource over the base colour set above.
        textView.setText(AppUtilsKt.highlightText(textView, minutes, new ForegroundColorSpan(ViewUtils.resolveColor(textView, 2131099691))));
        return Unit.INSTANCE;
    }
}
