/*
 * Receives Play Billing purchase updates. A successful result with a first purchase marks the user
 * VIP, reports success and, when conditions allow, starts a background server verification.
 * Anything else clears VIP and reports the error code. The verification coroutine gets
 * VipOffHandler so it can take VIP away again, and the listener can optionally close the billing
 * connection after each update.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.cydetro.common.ContextProvider;
import com.tencent.mmkv.MMKV;

import java.util.List;

import widgets.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final PurchaseCallback callback;
    public final PaymentApi api;
    /**
     * When true, the connection is closed after every update, successful or not, as long as it is
     * still ready.
     */
    public final boolean endConnectionWhenDone;
    public final BillingClient billingClient;

    public PurchaseUpdateListener(PurchaseCallback callback, PaymentApi api, boolean endConnectionWhenDone, BillingClient billingClient) {
        this.callback = callback;
        this.api = api;
        this.endConnectionWhenDone = endConnectionWhenDone;
        this.billingClient = billingClient;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
        BillingClient client = this.billingClient;
        Intrinsics.checkNotNullParameter(client, "$billingClient");
        Intrinsics.checkNotNullParameter(result, "result");
        boolean billingOk = ToastUtils.isBillingOk(result);
        PurchaseCallback purchaseCallback = this.callback;
        // Success needs both an OK result and a non-null first purchase; only that first purchase
        // is used, even if the list holds more.
        if (billingOk && list != null && CollectionsKt.getOrNull(list, 0) != null) {
            // VIP is granted and onSuccess runs before, and independently of, server verification.
            VipManager.INSTANCE.setVip(true);
            if (purchaseCallback != null) {
                purchaseCallback.onSuccess();
            }
            PaymentApi paymentApi = this.api;
            Purchase purchase = (Purchase) CollectionsKt.getOrNull(list, 0);
            VipOffHandler handler = VipOffHandler.INSTANCE;
            Intrinsics.checkNotNullParameter(handler, "onStatusOff");
            // Verification is skipped when there is no API, no network, or a stored payment_state
            // other than 2; an unset value counts as 2.
            if (paymentApi != null && app.langselect.AppUtilsKt.isNetworkAvailable(ContextProvider.appContext)) {
                if (MMKV.defaultMMKV().getInt("payment_state", 2) == 2 && purchase != null) {
                    String productId = (String) CollectionsKt.getOrNull(purchase.getProducts(), 0);
                    if (productId != null) {
                        String token = purchase.getPurchaseToken();
                        Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                        // A missing or null AppsFlyer id is sent as an empty string.
                        String string = MMKV.defaultMMKV().getString("appsflyer_id", "");
                        if (string == null) {
                            string = "";
                        }
                        String appsFlyerId = string;
                        // Runs on GlobalScope, so it outlives the caller; IgnoreErrorHandler drops
                        // any exception it throws.
                        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, new IgnoreErrorHandler(CoroutineExceptionHandler.Key), CoroutineStart.DEFAULT, (scope, continuation) -> VerifyPurchaseCoroutineKt.VerifyPurchaseCoroutine(paymentApi, productId, token, appsFlyerId, null, handler, client, continuation));
                    }
                }
            }
        } else {
            // Any non-OK result, or an OK result with no purchase, lands here.
            VipManager.INSTANCE.setVip(false);
            if (purchaseCallback != null) {
                purchaseCallback.onFailure(ToastUtils.getErrorCode(result));
            }
        }
        if (this.endConnectionWhenDone && client.isReady()) {
            client.endConnection();
        }
    }
}
