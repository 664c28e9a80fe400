/*
 * Styles the text view it is applied to as the Alipay cancel dialog's footer action and wires up
 * its click. The nested DismissClick holds the same layout and, when tapped, calls whatever
 * dismiss callback the layout has at that moment.
 */
package subscription;

import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.AliPayCancelLayout;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The Alipay cancel dialog's "Got it": closes the dialog through the layout's dismiss callback. */
public final class FooterTextSetup extends Lambda implements Function1 {
    public final AliPayCancelLayout layout;

    public FooterTextSetup(AliPayCancelLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a non-null TextView: any other type fails the cast, and null fails
        // the check.
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.vip_got_it);
        ViewUtils.setTextStyle(textView, 16f, R.color.accent, 700);
        int padding = ViewUtils.dp(16);
        textView.setPadding(padding, padding, padding, padding);
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(8), 0, 0, 13);
        // The click holds the layout rather than its callback, so a callback set after this setup
        // still runs.
        ButtonFactory.setClick(textView, new DismissClick(this.layout));
        return Unit.INSTANCE;
    }

    /** Runs the layout's dismiss callback as it is at click time. */
    public static final class DismissClick extends Lambda implements Function1 {
        public final AliPayCancelLayout layout;

        public DismissClick(AliPayCancelLayout layout) {
            super(1);
            this.layout = layout;
        }

        @Override
        public final Object invoke(Object view) {
            // The view argument is ignored, so any click runs the callback.
            this.layout.dismissCallback.invoke();
            return Unit.INSTANCE;
        }
    }
}
