/*
 * Turns the restore query's two outcomes into activity calls on the UI thread. onSuccess reports a
 * purchase success that carries no purchase object, and onFailure reports a failure that carries
 * the given code.
 */
package billing;

import app.billing2.BasePurchaseActivity;
import app.billing2.PurchaseCallback;

/**
 * The Play paywall's restore (ViewUtils.queryPurchases): a subscription Play still holds closes the page as bought
 * (onPurchaseSucceeded without a new purchase); none, or an error, is a failed purchase (the failure toast).
 */
public final class RestoreListener implements PurchaseCallback {
    public final BasePurchaseActivity activity;

    public RestoreListener(BasePurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // runOnUiThread runs the call at once when it is already on the UI thread, and otherwise
        // posts it there.
        this.activity.runOnUiThread(() -> this.activity.onPurchaseSucceeded(null));
    }

    @Override
    public final void onFailure(String code) {
        this.activity.runOnUiThread(() -> this.activity.onPurchaseFailed(null, code));
    }
}
