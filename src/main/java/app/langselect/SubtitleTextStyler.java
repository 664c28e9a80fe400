/*
 * Turns a TextView into a centered subtitle. It sets a fixed string resource, 20 sp text, bold
 * sans-serif, a color resource, and padding of 8 dp at the sides, 28 dp on top and 16 dp below.
 */
package app.langselect;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
public final class SubtitleTextStyler extends Lambda implements Function1 {

    /**
     * Single stateless instance reused for every call.
     */
    public static final SubtitleTextStyler INSTANCE = new SubtitleTextStyler();

    public SubtitleTextStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView;
        textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(2131886578);
        textView.setTextSize(20f);
        textView.setGravity(Gravity.CENTER);

        // Top padding is larger than bottom, 28 dp against 16 dp, so the text sits lower in its
        // space.
        textView.setPadding(
                ViewUtils.dp(8),
                ViewUtils.dp(28),
                ViewUtils.dp(8),
                ViewUtils.dp(16));

        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        // Style 1 is Typeface.BOLD.
        textView.setTypeface(Typeface.create("sans-serif", 1));
        return Unit.INSTANCE;
    }
}
