/*
 * Connection listener for the billing client that turns setup results into one of two callbacks:
 * success only when ToastUtils.isBillingOk accepts the result, failure otherwise.
 */
package app.billing2;

import widgets.ToastUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Function0 onSetupSuccess;
    public final Function0 onSetupFailure;

    public BillingSetupListener(Function0 onSetupSuccess, Function0 onSetupFailure) {
        this.onSetupSuccess = onSetupSuccess;
        this.onSetupFailure = onSetupFailure;
    }

    /**
     * A lost connection counts as a setup failure, so the failure callback can run even after a
     * successful setup.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        this.onSetupFailure.invoke();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        (ToastUtils.isBillingOk(result) ? this.onSetupSuccess : this.onSetupFailure).invoke();
    }
}
