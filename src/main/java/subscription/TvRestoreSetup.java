/*
 * Styles the text view it is applied to with fixed literal text, padding and margins. It sets no
 * click, and because it holds no state it is shared as INSTANCE.
 */
package subscription;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The pay page's "Restore" text, top end, level with the close icon; PayGuideActivity gives it its click. */
public final class TvRestoreSetup extends Lambda implements Function1 {
    public static final TvRestoreSetup INSTANCE = new TvRestoreSetup();

    public TvRestoreSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText("Restore");
        ViewUtils.setTextStyle(textView, 14f, R.color.colorWhite, 500);
        int padding = ViewUtils.dp(8);
        // The padding widens the touch area around the short word.
        textView.setPadding(padding, padding, padding, padding);
        // The top margin sets how far the text sits below the top of its parent.
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(32), ViewUtils.dp(8), 0, 9);
        return Unit.INSTANCE;
    }
}
