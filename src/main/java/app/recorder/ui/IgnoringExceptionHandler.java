package app.recorder.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element registered under the key it is given. Its o method receives each throwable and
 * does nothing with it.
 */
public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements Z3.B_2 {
    public IgnoringExceptionHandler(Z3.A_2 key) {
        super(key);
    }

    @Override
    public final void o(Throwable exception, CoroutineContext context) {
        // Failures of the coroutine are deliberately ignored.
    }
}
