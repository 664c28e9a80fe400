/*
 * Styles the text view it is applied to as a centred line with a fixed string resource and a top
 * margin. It needs no state, so INSTANCE is shared.
 */
package subscription;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The line under the pay page's title: what the app does, centred, 8dp below the title. */
public final class SubtitleSetup extends Lambda implements Function1 {
    public static final SubtitleSetup INSTANCE = new SubtitleSetup();

    public SubtitleSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.tag_app_name);
        ViewUtils.setTextStyle(textView, 14f, R.color.colorWhite, 400);
        // CENTER_HORIZONTAL centres the text within the view's own width.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The top margin alone sets the gap from the view above.
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(8), 0, 0, 13);
        return Unit.INSTANCE;
    }
}
