/*
 * Owns one BillingClient per purchase page and routes Play's purchase updates. Failures go
 * straight to the page, while a reported purchase is sent for server verification on the page's
 * lifecycle scope. Verification answers through a PurchaseCallback: success acknowledges the
 * purchase, and failure passes a code to the page. Errors thrown during verification reach the
 * same failure path through VerifyErrorHandler.
 */
package app.billing2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import widgets.ToastUtils;

/**
 * The Play billing connection of a purchase page (BasePurchaseActivity): the client that loads the page's
 * product group (ProductLoader) and buys (launchBillingFlow). A purchase Play reports is not trusted by itself:
 * the payment server verifies it (VerifyPurchaseCoroutine); only its yes closes the page as bought (which sets
 * VIP) and acknowledges the purchase to Play. A cancel, a Play error, a server no or no answer is a failure.
 */
public final class BillingManager {
    public final ProductGroup group;
    public final BillingClient billingClient;
    /**
     * Held weakly so a pending Play callback does not keep a closed page alive; every callback
     * checks for null first.
     */
    private final WeakReference<BasePurchaseActivity> activity;

    public BillingManager(BasePurchaseActivity activity, ProductGroup group) {
        this.activity = new WeakReference<>(activity);
        this.group = group;
        // Every purchase update goes to onPurchasesUpdated; the billing library requires
        // enablePendingPurchases before build().
        this.billingClient = BillingClient.newBuilder(activity).setListener(this::onPurchasesUpdated)
                .enablePendingPurchases().build();
    }

    /** The page, or null once it is gone. */
    public final BasePurchaseActivity getActivity() {
        return this.activity.get();
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        BasePurchaseActivity page = getActivity();
        if (page == null) {
            return;
        }
        // Only the first purchase is handled, and a null list counts as none.
        Purchase purchase = purchases != null ? (Purchase) CollectionsKt.firstOrNull(purchases) : null;
        if (!ToastUtils.isBillingOk(result) || purchase == null) {
            // The failure runs on the page's UI thread and may receive a null purchase.
            page.runOnUiThread(() -> page.onPurchaseFailed(purchase, ToastUtils.getErrorCode(result)));
            return;
        }
        PurchaseCallback callback = new PurchaseCallback() {
            @Override
            public void onSuccess() {
                // The purchase is acknowledged only after the server agrees and only if Play has
                // not already acknowledged it; the acknowledge result is ignored.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> { });
                }
                page.onPurchaseSucceeded(purchase);
            }

            @Override
            public void onFailure(String code) {
                page.onPurchaseFailed(purchase, code);
            }
        };
        // A missing product id or AppsFlyer id is sent as an empty string.
        String productId = (String) CollectionsKt.firstOrNull(purchase.getProducts());
        String appsFlyerId = MMKV.defaultMMKV().getString("appsflyer_id", "");
        // On the page's main-thread scope, so the callback may touch the page.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(page), new VerifyErrorHandler(callback), CoroutineStart.DEFAULT,
                (scope, continuation) -> VerifyPurchaseCoroutineKt.VerifyPurchaseCoroutine(page.paymentApi(),
                        productId != null ? productId : "", purchase.getPurchaseToken(),
                        appsFlyerId != null ? appsFlyerId : "", callback, () -> {
                            // The function passed to VerifyPurchaseCoroutine reports failure with
                            // code 1001.
                            callback.onFailure("1001");
                            return Unit.INSTANCE;
                        }, billingClient, continuation));
    }

    /** The verify request failed (offline, server error): the purchase is not confirmed. */
    static final class VerifyErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        private final PurchaseCallback callback;

        VerifyErrorHandler(PurchaseCallback callback) {
            // Registering under CoroutineExceptionHandler.Key makes the launch use this element
            // for uncaught errors.
            super(CoroutineExceptionHandler.Key);
            this.callback = callback;
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            // Every thrown error maps to the single code verify_error.
            this.callback.onFailure("verify_error");
        }
    }
}
