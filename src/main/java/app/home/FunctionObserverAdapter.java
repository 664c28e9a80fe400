package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Forwards every value passed to onChanged() to the wrapped function, and exposes that function through
 * getFunctionDelegate().
 */
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserverAdapter(Function1 function) {
        super();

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

    /**
     * Equal only to objects implementing both interfaces whose function matches under Intrinsics.areEqual.
     * hashCode uses just the function, to stay consistent with this.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }

        Object otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
        equal = Intrinsics.areEqual(this.function, otherFunction);

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
