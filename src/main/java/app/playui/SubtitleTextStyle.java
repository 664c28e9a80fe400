/*
 * A stateless styler, shared through INSTANCE, that gives a TextView 16sp text in a fixed color
 * resource.
 */
package app.playui;

import android.widget.TextView;

import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubtitleTextStyle extends Lambda implements Function1 {
    public static final SubtitleTextStyle INSTANCE = new SubtitleTextStyle();

    public SubtitleTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The same 16, 10, 16 and 6 dp margins as SmallTextStyle. The two are separate classes, so
        // editing one does not affect the other.
        AppUtils.setViewMargins(textView, ViewUtils.dp(16), ViewUtils.dp(10), ViewUtils.dp(16), ViewUtils.dp(6));
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        return Unit.INSTANCE;
    }
}
