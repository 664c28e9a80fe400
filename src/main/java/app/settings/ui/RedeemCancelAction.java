/*
 * A click function for the redeem dialog's button that hands the click to the layout's
 * dismissCallback.
 */
package app.settings.ui;

import android.view.View;

import com.cydetro.record.more.ui.RedeemCodeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that runs the layout's dismissCallback; the field is read when the click happens,
 * not at construction.
 */
public final class RedeemCancelAction extends Lambda implements Function1 {

    public final RedeemCodeLayout layout;

    public RedeemCancelAction(final RedeemCodeLayout redeemCodeLayout) {
        super(1);
        this.layout = redeemCodeLayout;
    }

    @Override
    public final Object invoke(final Object view) {
        // A null view fails this check, before the callback runs.
        Intrinsics.checkNotNullParameter((View) view, "it");
        layout.dismissCallback.invoke();
        return Unit.INSTANCE;
    }
}
