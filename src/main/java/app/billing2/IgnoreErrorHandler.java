package app.billing2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class IgnoreErrorHandler extends AbstractCoroutineContextElement implements Z3.B_2 {
    public IgnoreErrorHandler(Z3.A_2 key) {
        super(key);
    }

    @Override
    public final void o(Throwable th, CoroutineContext context) {
    }
}
