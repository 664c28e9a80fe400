/*
 * Coroutine exception handler that reacts to any uncaught failure by launching
 * PurchaseFailedCoroutine on the main dispatcher; that coroutine calls VipActivity.onTeardown.
 */
package app.billing2;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final VipActivity activity;

    public PurchaseExceptionHandler(CoroutineExceptionHandler.Key key, VipActivity vipActivity) {
        super(key);
        this.activity = vipActivity;
    }

    /**
     * The launch uses the activity's lifecycle scope, so the teardown does not run once the
     * activity is destroyed. The exception itself is never examined.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        VipActivity vipActivity = this.activity;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(vipActivity);
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PurchaseFailedCoroutine(vipActivity, null));
    }
}
