/*
 * Styles the text view it is applied to as the cancel dialog's centred, bold title with fixed
 * text.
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

/** The title of the Alipay cancel dialog (the checkout refused: an Alipay auto-renewal is already on). */
public final class HeaderTextSetup extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final HeaderTextSetup INSTANCE = new HeaderTextSetup();

    public HeaderTextSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText("Your Alipay auto-renewal is still on");
        ViewUtils.setTextStyle(textView, 18f, R.color.text_primary, 700);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ViewUtils.dp(24);
        // Only the sides are padded, with the same amount on each, so a long title wraps inside
        // them; the spacing above comes from the margin set below.
        textView.setPadding(padding, 0, padding, 0);
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(24), 0, 0, 13);
        return Unit.INSTANCE;
    }
}
