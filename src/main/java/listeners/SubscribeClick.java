/*
 * Click callback bound to one Sku when it is created. Every click passes that same Sku to
 * launchBillingFlow, unlike ConfirmClick, which reads the layout's current selection when the
 * click happens.
 */
package listeners;

import android.view.View;

import app.billing2.Sku;
import com.cydetro.record.subscription.VipGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A buy button of the Play paywall (subscribe, try free): buys its product through Play. */
public final class SubscribeClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final VipGuideActivity activity;
    public final Sku sku;

    public SubscribeClick(VipGuideActivity activity, Sku sku) {
        super(1);
        this.activity = activity;
        this.sku = sku;
    }

    @Override
    public final Unit invoke(View view) {
        this.activity.launchBillingFlow(this.sku);
        return Unit.INSTANCE;
    }
}
