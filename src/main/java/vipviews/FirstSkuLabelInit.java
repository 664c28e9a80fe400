/*
 * Builds layout B's free-trial switch. invoke gives it grey text, an end icon and a rounded
 * color_stroke background, then binds a ToggleClick. Each tap flips the choice through
 * VipLayoutB.updateSkuSelection, which also restyles the switch.
 */
package vipviews;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.VipLayoutB;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Layout B's free-trial switch above the first product: a tap turns the first (trial) product on or off
 * (VipLayoutB.updateSkuSelection then colours it and its check icon). Off at the start.
 */
public final class FirstSkuLabelInit extends Lambda<Object> implements Function1<TextView, Object> {
    public final VipLayoutB layout;

    public FirstSkuLabelInit(VipLayoutB layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.vip_free_trial_toggle);
        // The grey text, together with the normal label icon set below, is the switch's off look.
        ViewUtils.setTextStyle(textView, 15f, R.color.color_grey, 500);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        int padding = ViewUtils.dp(16);
        textView.setPadding(padding, 0, padding, 0);
        // The icon sits in the relative end slot, after the text.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_vip_label_normal, 0);
        // 6dp corners, filled with color_stroke.
        ViewUtils.setRoundBackground(textView, ViewUtils.dpFloat(6), 0, null, ViewUtils.getColor(textView, R.color.color_stroke), 6);
        ButtonFactory.setClick(textView, new ToggleClick(this.layout));
        return Unit.INSTANCE;
    }

    /** Switches between the first and the second product. */
    public static final class ToggleClick extends Lambda<Object> implements Function1<View, Object> {
        public final VipLayoutB layout;

        public ToggleClick(VipLayoutB layout) {
            super(1);
            this.layout = layout;
        }

        @Override
        public final Object invoke(View view) {
            // Passes the opposite of isSelected. false becomes true and chooses the first product;
            // true becomes false and chooses the second. Unlike SelectClick, repeated taps
            // alternate between the two.
            VipLayoutB.updateSkuSelection(this.layout, !this.layout.isSelected());
            return Unit.INSTANCE;
        }
    }
}
