/*
 * Turns a TextView into a centered title with 20 sp bold sans-serif text, 40 dp side padding and
 * 15 dp top and bottom padding.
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
public final class TitleTextStyler extends Lambda implements Function1 {

    /**
     * Single stateless instance reused for every call.
     */
    public static final TitleTextStyler INSTANCE = new TitleTextStyler();

    public TitleTextStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView;

        textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");

        // The click listener uses the same string resource id for the first line of the hint text.
        textView.setText(2131886294);
        textView.setTextSize(20f);
        textView.setGravity(Gravity.CENTER);

        int horizontalPadding = ViewUtils.dp(40);
        int verticalPadding = ViewUtils.dp(15);
        textView.setPadding(horizontalPadding, verticalPadding,
                ViewUtils.dp(40),
                ViewUtils.dp(15));

        // ProgressBarStyler uses the same color resource for its tint.
        textView.setTextColor(ViewUtils.getColor(textView, 2131099691));
        textView.setTypeface(Typeface.create("sans-serif", 1));
        return Unit.INSTANCE;
    }
}
