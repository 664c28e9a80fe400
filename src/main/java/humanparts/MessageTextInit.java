/*
 * One shared function object sets the message text at 16sp in the primary colour, centres it, and
 * insets it from the sides and the top.
 */
package humanparts;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The card's message at its top: what happens to the recording once the order is submitted.
 */
public final class MessageTextInit extends Lambda implements Function1 {
    public static final MessageTextInit INSTANCE = new MessageTextInit();

    public MessageTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.human_submit_message);
        ViewUtils.setTextColorAndSize(textView, R.color.text_primary, 16F);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24dp of padding on the left and right keeps wrapped lines away from the card edges,
        // while top and bottom padding stay 0.
        textView.setPadding(ViewUtils.dp(24), 0, ViewUtils.dp(24), 0);
        // Only the top margin is set, 24dp, which is the space above the message.
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(24), 0, 0, 13);
        return Unit.INSTANCE;
    }
}
