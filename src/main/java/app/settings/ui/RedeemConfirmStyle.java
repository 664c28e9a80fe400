/*
 * Styles a TextView as the redeem layout's confirm button and wires its click. Each invoke sets
 * 14dp vertical padding, a themed text colour, a ripple, and semi-bold 16sp centred text from a
 * string resource. It then attaches a new RedeemClickListener built from the stored layout and the
 * styled view.
 */
package app.settings.ui;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.more.ui.RedeemCodeLayout;

import kotlin.Unit;
import buttons.ButtonFactory;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

/**
 * Looks the same as RedeemCancelStyle but uses a different color and string. Clicks go to
 * RedeemClickListener with the layout and this TextView.
 */
public final class RedeemConfirmStyle extends Lambda implements Function1 {

    /**
     * Held from construction so that every view styled by this instance gets a listener that
     * reaches the same layout.
     */
    public final RedeemCodeLayout layout;

    public RedeemConfirmStyle(final RedeemCodeLayout redeemCodeLayout) {
        super(1);
        this.layout = redeemCodeLayout;
    }

    @Override
    public final Object invoke(final Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setPadding(0, ViewUtils.dp(14), 0, ViewUtils.dp(14));
        textView.setTextColor(ViewUtils.getColor(textView, 2131100405));
        ViewUtils.applyRipple(textView, 0.0f, 0, null, null, 15);
        AppUtils.applyFontWeight(textView, 600);
        textView.setText(2131886294);
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        // The listener gets this exact TextView, so it must be attached to the view being styled.
        ButtonFactory.setOnClick(textView, new RedeemClickListener(layout, textView));
        return Unit.INSTANCE;
    }
}
