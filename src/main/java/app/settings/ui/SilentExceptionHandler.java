/*
 * A coroutine context element that makes uncaught coroutine failures end without any effect:
 * handleCoroutineException calls it and returns, so the fallback handler never runs.
 */
package app.settings.ui;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * Coroutine exception handler registered under the key passed in; failures routed to it are
 * neither logged nor rethrown.
 */
public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Pass CoroutineExceptionHandler.Key so that context lookups find this handler.
     */
    public SilentExceptionHandler(final CoroutineExceptionHandler.Key key) {
        super(key);
    }

    // The exception is swallowed
    @Override
    public final void handleException(final CoroutineContext context, final Throwable exception) {
    }
}
