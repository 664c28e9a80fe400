/*
 * A coroutine exception handler that drops every uncaught exception it receives. A coroutine
 * launched with it in its context therefore fails silently instead of reaching the thread's
 * default uncaught-exception handler.
 */
package app.recorder.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public IgnoringExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Failures of the coroutine are deliberately ignored.
    }
}
