/*
 * Builds layout A's free-trial switch. invoke sets its text, style, end icon and margins, binds a
 * ToggleClick, and then leaves the view dimmed and not clickable. Taps reach ToggleClick only
 * after something else makes the view clickable again. From then on, each tap flips the product
 * choice through VipLayoutA.applySelection.
 */
package vip;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.VipLayoutA;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Layout A's free-trial switch: a tap turns the first (trial) product on or off. It stays dimmed and
 * inactive until VipLayoutA.assignFirstSku finds free days on the first product and enables it.
 */
public final class FirstOptionSetup extends Lambda<Object> implements Function1<TextView, Object> {
    public final VipLayoutA layout;

    public FirstOptionSetup(VipLayoutA layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.vip_free_trial_toggle);
        ViewUtils.setTextStyle(textView, 15f, R.color.colorWhite, 500);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dp(16);
        textView.setPadding(padding, 0, padding, 0);
        // The collapsed icon sits in the end slot, and the start, top and bottom slots stay empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_option_collapsed, 0);
        // The switch takes the layout's sidePadding on both sides and 16dp above, the same side
        // margins the product cards use.
        ViewUtils.updateMargins(textView, this.layout.sidePadding, ViewUtils.dp(16), this.layout.sidePadding, 0, 8);
        ButtonFactory.setClick(textView, new ToggleClick(this.layout));
        // Set after the click listener, which makes the view clickable.
        textView.setAlpha(0.5f);
        textView.setClickable(false);
        return Unit.INSTANCE;
    }

    /** Switches between the first and the second product. */
    public static final class ToggleClick extends Lambda<Object> implements Function1<View, Object> {
        public final VipLayoutA layout;

        public ToggleClick(VipLayoutA layout) {
            super(1);
            this.layout = layout;
        }

        @Override
        public final Object invoke(View view) {
            // Passes the opposite of isSelected. false becomes true, which chooses the first
            // product; true becomes false, which chooses the second. Repeated taps therefore
            // alternate between the two.
            VipLayoutA.applySelection(this.layout, !this.layout.isSelected());
            return Unit.INSTANCE;
        }
    }
}
