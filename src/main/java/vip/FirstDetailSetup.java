/*
 * Builds layout A's first product card. invoke styles the TextView through styleCard in its
 * unchosen look, then binds a SelectClick that carries true. SecondDetailSetup reuses styleCard
 * and SelectClick with the opposite flags, so both cards share one look and one click path into
 * VipLayoutA.applySelection.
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
 * Layout A's first product card (trial days or title, then the price; VipLayoutA.assignFirstSku fills it). A tap
 * chooses it. It starts unchosen: the second product is the current one until the user picks.
 */
public final class FirstDetailSetup extends Lambda<Object> implements Function1<TextView, Object> {
    /**
     * The layout's sidePadding sets this card's side margins, and its selection is what a tap
     * changes.
     */
    public final VipLayoutA layout;

    public FirstDetailSetup(VipLayoutA layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        // Throws at once if the receiver view is null, before any styling is applied.
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        styleCard(textView, this.layout, false);
        // true marks this as the first card, so a tap asks applySelection to choose the first
        // product.
        ButtonFactory.setClick(textView, new SelectClick(this.layout, true));
        return Unit.INSTANCE;
    }

    /** The look both product cards share: two lines of white text on the card background of VipLayoutA. */
    public static void styleCard(TextView textView, VipLayoutA layout, boolean chosen) {
        // Placeholder text that shows until the product's details are written in.
        textView.setText(R.string.loading_string_pb_loading);
        ViewUtils.setTextStyle(textView, 13f, R.color.colorWhite, 400);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        int padding = ViewUtils.dp(16);
        textView.setPadding(padding, 0, padding, 0);
        // The chosen flag selects the card's selected or plain look. The first card passes false
        // and the second passes true.
        VipLayoutA.styleSkuView(textView, chosen);
        // Both side margins equal layout.sidePadding, and each card gets 12dp above it.
        ViewUtils.updateMargins(textView, layout.sidePadding, ViewUtils.dp(12), layout.sidePadding, 0, 8);
    }

    /** Chooses the first (true) or the second product. */
    public static final class SelectClick extends Lambda<Object> implements Function1<View, Object> {
        public final VipLayoutA layout;
        public final boolean first;

        public SelectClick(VipLayoutA layout, boolean first) {
            super(1);
            this.layout = layout;
            this.first = first;
        }

        @Override
        public final Object invoke(View view) {
            // The first flag is fixed when the click is built, so repeated taps on the same card
            // choose the same product again.
            VipLayoutA.applySelection(this.layout, this.first);
            return Unit.INSTANCE;
        }
    }
}
