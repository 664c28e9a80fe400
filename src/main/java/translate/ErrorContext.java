/*
 * A coroutine exception handler that ignores every exception it is given.
 */
package translate;

import com.cydetro.record.audio.viewmodel.TransViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Handler of TransViewModel's start-up load (InitLoader): a failure there is dropped, since nothing waits
 * for it; the records stay pending and the next start tries again.
 */
public final class ErrorContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ErrorContext(CoroutineExceptionHandler.Key key, TransViewModel viewModel) {
        // The key passed up is the one the coroutine context uses to find this handler.
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
