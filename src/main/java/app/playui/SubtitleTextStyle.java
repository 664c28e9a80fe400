package app.playui;

import android.widget.TextView;

import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Subtitle text style. Its margins, 16sp size and color are the same as SmallTextStyle.
 */
public final class SubtitleTextStyle extends Lambda implements Function1 {
    public static final SubtitleTextStyle INSTANCE = new SubtitleTextStyle();

    public SubtitleTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object textView) {
        TextView $this$textView = (TextView) textView;
        Intrinsics.checkNotNullParameter($this$textView, "$this$textView");
        AppUtils.setViewMargins($this$textView, ViewUtils.dp(16), ViewUtils.dp(10), ViewUtils.dp(16), ViewUtils.dp(6));
        $this$textView.setTextSize(16.0f);
        $this$textView.setTextColor(ViewUtils.getColor($this$textView, 2131100424));
        return Unit.INSTANCE;
    }
}
