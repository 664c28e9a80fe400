/*
 * Styles layout B's note as a shared singleton. invoke sets its text, a small secondary style and
 * horizontal centring, and leaves visibility and position to the layout.
 */
package vipviews;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** Layout B's note above the confirm button: "Cancel anytime", small and centred. */
public final class HintInit extends Lambda<Object> implements Function1<TextView, Object> {
    public static final HintInit INSTANCE = new HintInit();

    public HintInit() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.cancel_anytime);
        ViewUtils.setTextStyle(textView, 12f, R.color.text_secondary, 400);
        // Centres each line horizontally; the vertical placement keeps the default.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return Unit.INSTANCE;
    }
}
