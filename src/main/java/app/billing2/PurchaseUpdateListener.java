package app.billing2;

import com.android.billingclient.api.Purchase;
import com.cydetro.common.ContextProvider;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener implements s1.v_2 {
    public final PurchaseCallback callback;
    public final PaymentApi api;
    public final boolean endConnectionWhenDone;
    public final s1.f_2 billingClient;

    public PurchaseUpdateListener(PurchaseCallback callback, PaymentApi api, boolean z, s1.f_2 billingClient) {
        this.callback = callback;
        this.api = api;
        this.endConnectionWhenDone = z;
        this.billingClient = billingClient;
    }

    @Override
    public final void d(s1.o_2 result, List list) {
        s1.f_2 client = this.billingClient;
        Intrinsics.checkNotNullParameter(client, "$billingClient");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(list, "purchases");
        boolean billingOk = ToastUtils.isBillingOk(result);
        PurchaseCallback purchaseCallback = this.callback;
        if (billingOk && E3.B_2.k(0, list) != null) {
            VipManager.INSTANCE.setVip(true);
            if (purchaseCallback != null) {
                purchaseCallback.onSuccess();
            }
            PaymentApi paymentApi = this.api;
            if (paymentApi == null) {
                return;
            }
            Purchase purchase = (Purchase) E3.B_2.k(0, list);
            VipOffHandler handler = VipOffHandler.INSTANCE;
            Intrinsics.checkNotNullParameter(handler, "onStatusOff");
            ContextProvider.INSTANCE.getClass();
            if (ToastUtils.isConnected(ContextProvider.appContext)) {
                SubscriptionStatus.Companion.getClass();
                if (MMKV.defaultMMKV().getInt("payment_state", 2) == 2 && purchase != null) {
                    String productId = (String) E3.B_2.k(0, purchase.b());
                    if (productId != null) {
                        String token = purchase.getPurchaseToken();
                        Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                        String string = MMKV.defaultMMKV().getString("appsflyer_id", "");
                        if (string == null) {
                            string = "";
                        }
                        Z3.L_2.r(ToastUtils.getScope(), new IgnoreErrorHandler(Z3.B_2.f), new VerifyPurchaseCoroutine(paymentApi, productId, token, string, handler, null), 2);
                    }
                }
            }
        } else {
            VipManager.INSTANCE.setVip(false);
            if (purchaseCallback != null) {
                purchaseCallback.onFailure(ToastUtils.getErrorCode(result));
            }
        }
        if (this.endConnectionWhenDone && client.c()) {
            client.a();
        }
    }
}
