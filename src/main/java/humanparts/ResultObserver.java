/*
 * Wraps any one-argument Kotlin function as an androidx Observer: onChanged only forwards the
 * value, and the handler's return value is dropped.
 */
package humanparts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value of the observed LiveData to the handler.
 */
public final class ResultObserver implements Observer {
    public final Function1 handler;

    public ResultObserver(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object value) {
        this.handler.invoke(value);
    }
}
