package app.billing2;

import app.view.ViewUtils;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class BillingRetryHandler extends AbstractCoroutineContextElement implements Z3.B_2 {
    public final s1.f_2 billingClient;
    public final PurchaseCallback callback;

    public BillingRetryHandler(Z3.A_2 key, s1.f_2 billingClient, PurchaseCallback purchaseCallback) {
        super(key);
        this.billingClient = billingClient;
        this.callback = purchaseCallback;
    }

    @Override
    public final void o(Throwable th, CoroutineContext context) {
        PurchaseCallback purchaseCallback = this.callback;
        ViewUtils.retryPurchase(this.billingClient, purchaseCallback, null, 12);
    }
}
