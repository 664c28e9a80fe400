/*
 * A styling function made for one RedeemCodeLayout. It sets a TextView's look and text and
 * attaches a RedeemCancelAction for that same layout as its click.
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
 * Styles a redeem dialog button with 14dp vertical padding, a ripple and semi-bold 16sp centred
 * text. A click runs the layout's dismissCallback.
 */
public final class RedeemCancelStyle extends Lambda implements Function1 {

    public final RedeemCodeLayout layout;

    public RedeemCancelStyle(final RedeemCodeLayout redeemCodeLayout) {
        super(1);
        this.layout = redeemCodeLayout;
    }

    @Override
    public final Object invoke(final Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The 14dp padding is on top and bottom only; the sides are left at 0.
        textView.setPadding(0, ViewUtils.dp(14), 0, ViewUtils.dp(14));
        textView.setTextColor(ViewUtils.getColor(textView, 2131100404));
        ViewUtils.applyRipple(textView, 0.0f, 0, null, null, 15);
        // 600 is the semi-bold weight.
        AppUtils.applyFontWeight(textView, 600);
        // The text comes from a string resource, so it follows the locale.
        textView.setText(2131886108);
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        // Each call creates a new handler bound to this style's layout.
        ButtonFactory.setOnClick(textView, new RedeemCancelAction(layout));
        return Unit.INSTANCE;
    }
}
