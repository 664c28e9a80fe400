/*
 * Styles the sheet's main line and fills it from the layout's duration field. The context is kept
 * apart from the view so it can be used for the string lookup.
 */
package recordutils;

import android.content.Context;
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
 * The duration-limit sheet's main line: the audio is longer than the plan allows (its seconds;
 * setDuration updates it).
 */
public final class DurationTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final Context $context;
    public final AudioDurationLimitedLayout $layout;

    public DurationTextStyler(Context context, AudioDurationLimitedLayout layout) {
        super(1);
        this.$context = context;
        this.$layout = layout;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // 24dp at both sides and 12dp on top; the trailing 0 and 8 are passed to
        // setViewMarginsDefault unchanged.
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(24), ViewUtils.dp(12), ViewUtils.dp(24), 0, 8);
        textView.setTextSize(15.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100424));
        // The duration is read when invoke runs, so a later change shows only if the text is set
        // again.
        textView.setText(this.$context.getString(R.string.member_over_upper_limit, this.$layout.duration));
        return Unit.INSTANCE;
    }
}
