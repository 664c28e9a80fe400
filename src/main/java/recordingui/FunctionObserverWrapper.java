/*
 * Wraps a one-argument function as a LiveData Observer that forwards each changed value to it.
 * Identity is defined by the wrapped function rather than by the wrapper.
 */
package recordingui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FunctionObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Only the wrapped function counts: any object that is both an Observer and a FunctionAdapter
     * with an equal delegate is equal to this one.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Object function = ((FunctionAdapter) other).getFunctionDelegate();
            result = Intrinsics.areEqual(this.function, function);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Uses the function's hash, so wrappers that are equal also hash alike.
        return this.function.hashCode();
    }
}
