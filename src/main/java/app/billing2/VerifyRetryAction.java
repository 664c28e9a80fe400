/*
 * Deferred retry of a purchase verification: it captures the client, API, purchase and callback,
 * and calling it runs ViewUtils.verifyPurchase again.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.android.billingclient.api.BillingClient;

public final class VerifyRetryAction extends Lambda implements Function0 {
    public final BillingClient billingClient;
    public final PaymentApi api;
    public final Purchase purchase;
    public final PurchaseCallback callback;
    public final int retryCount;

    public VerifyRetryAction(BillingClient billingClient, PaymentApi paymentApi, Purchase purchase, PurchaseCallback purchaseCallback, int retryCount) {
        super(0);
        this.billingClient = billingClient;
        this.api = paymentApi;
        this.purchase = purchase;
        this.callback = purchaseCallback;
        this.retryCount = retryCount;
    }

    /**
     * Passes retryCount minus one, so each retry spends one from the budget; an action built with
     * 3 starts the next attempt with 2.
     */
    @Override
    public final Object invoke() {
        ViewUtils.verifyPurchase(this.billingClient, this.api, this.purchase, this.callback, this.retryCount - 1);
        return Unit.INSTANCE;
    }
}
