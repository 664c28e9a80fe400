/*
 * Coroutine exception handler that discards every uncaught exception; PurchaseUpdateListener
 * installs it on the purchase-verification launch, so failures there are dropped without being
 * reported.
 */
package app.billing2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoreErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public IgnoreErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
