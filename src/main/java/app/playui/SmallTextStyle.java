/*
 * A stateless styler, shared through INSTANCE, for 16sp body text in a fixed color resource.
 */
package app.playui;

import android.widget.TextView;

import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmallTextStyle extends Lambda implements Function1 {
    public static final SmallTextStyle INSTANCE = new SmallTextStyle();

    public SmallTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Four explicit dp margins of 16, 10, 16 and 6. SubtitleTextStyle uses the same four
        // values, but each class must be changed on its own.
        AppUtils.setViewMargins(textView, ViewUtils.dp(16), ViewUtils.dp(10), ViewUtils.dp(16), ViewUtils.dp(6));
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
