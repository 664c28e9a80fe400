/*
 * Coroutine exception handler that answers any uncaught failure by calling ViewUtils.retryPurchase
 * with the stored billing client and callback.
 */
package app.billing2;

import views.ViewUtils;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import com.android.billingclient.api.BillingClient;

public final class BillingRetryHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BillingClient billingClient;
    public final PurchaseCallback callback;

    public BillingRetryHandler(CoroutineExceptionHandler.Key key, BillingClient billingClient, PurchaseCallback purchaseCallback) {
        super(key);
        this.billingClient = billingClient;
        this.callback = purchaseCallback;
    }

    /**
     * Neither the exception nor the context is inspected, so every failure type triggers the same
     * retry call.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        ViewUtils.retryPurchase(this.billingClient, this.callback, null, 12);
    }
}
