/*
 * Bridges a one-argument function to the LiveData Observer interface. onChanged forwards each
 * value to the wrapped function. Equality and hashing depend only on that function, so two
 * adapters wrapping the same function compare equal and hash alike.
 */
package app.home.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * An adapter that wraps a function to be used as a LiveData observer.
 */
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserverAdapter(Function1 function) {
        // A null function fails here, at construction, rather than at the first onChanged.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // A match needs an object that is both an Observer and a FunctionAdapter; anything else,
        // including null, yields false.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Object otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
            result = Intrinsics.areEqual(this.function, otherFunction);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
