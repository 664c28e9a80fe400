package app.playui;

import android.widget.TextView;

import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Body text style with 16dp side margins, 10dp on top and 6dp below. It uses the same values as
 * SubtitleTextStyle.
 */
public final class SmallTextStyle extends Lambda implements Function1 {
    public static final SmallTextStyle INSTANCE = new SmallTextStyle();

    public SmallTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object textView) {
        TextView $this$textView = (TextView) textView;
        Intrinsics.checkNotNullParameter($this$textView, "$this$textView");
        AppUtils.setViewMargins($this$textView, ViewUtils.dp(16), ViewUtils.dp(10), ViewUtils.dp(16), ViewUtils.dp(6));
        // Text size is given in sp, 16.
        $this$textView.setTextSize(16.0f);
        $this$textView.setTextColor(ViewUtils.getColor($this$textView, 2131100424));
        return Unit.INSTANCE;
    }
}
