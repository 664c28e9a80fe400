/*
 * A no-argument function object that reports a billing connection failure to the manager's page as
 * a failed product load.
 */
package app.billing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Billing did not connect (setup failed, or the service went away): the page's products cannot load. */
public final class VisibilityCallback extends Lambda<Unit> implements Function0<Unit> {
    public final BillingManager billingManager;

    public VisibilityCallback(BillingManager billingManager) {
        super(0);
        this.billingManager = billingManager;
    }

    @Override
    public final Unit invoke() {
        BasePurchaseActivity page = this.billingManager.getActivity();
        // A closed page gets nothing.
        if (page != null) {
            // Posted to the UI thread, the same thread ProductLoader reports on.
            page.runOnUiThread(page::onProductsLoadFailed);
        }
        return Unit.INSTANCE;
    }
}
