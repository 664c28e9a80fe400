/*
 * Builds layout B's first product card. invoke styles it unchosen through styleCard and binds a
 * SelectClick that carries true. The same styleCard and SelectClick serve the second card with the
 * opposite flags, and every tap on either card goes to VipLayoutB.updateSkuSelection.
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
 * Layout B's first product card (title, then the price; VipLayoutB.assignFirstSku fills it). A tap chooses it. It
 * starts unchosen: the second product is the current one until the user picks.
 */
public final class FirstSkuInit extends Lambda<Object> implements Function1<TextView, Object> {
    public final VipLayoutB layout;

    public FirstSkuInit(VipLayoutB layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        styleCard(textView, false);
        // true: a tap on this card chooses the first product.
        ButtonFactory.setClick(textView, new SelectClick(this.layout, true));
        return Unit.INSTANCE;
    }

    /** The look both product cards share, chosen or not (VipLayoutB.applySkuStyle). */
    public static void styleCard(TextView textView, boolean chosen) {
        // Placeholder until assignFirstSku writes the title and price.
        textView.setText(R.string.loading_string_pb_loading);
        // The size is in sp, since setTextSize with a float alone uses sp.
        textView.setTextSize(14f);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        int padding = ViewUtils.dp(16);
        textView.setPadding(padding, 0, padding, 0);
        // Runs last, so the chosen or plain look is applied on top of the base settings above.
        VipLayoutB.applySkuStyle(textView, chosen);
    }

    /** Chooses the first (true) or the second product. */
    public static final class SelectClick extends Lambda<Object> implements Function1<View, Object> {
        public final VipLayoutB layout;
        public final boolean first;

        public SelectClick(VipLayoutB layout, boolean first) {
            super(1);
            this.layout = layout;
            this.first = first;
        }

        @Override
        public final Object invoke(View view) {
            // first is fixed when the click is built, so repeated taps choose the same product
            // again.
            VipLayoutB.updateSkuSelection(this.layout, this.first);
            return Unit.INSTANCE;
        }
    }
}
