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
    public final void onChanged(Object param1Object) {
        this.function.invoke(param1Object);
    }

    /**
     * Equal only to objects implementing both interfaces whose function matches under Intrinsics.areEqual.
     * hashCode uses just the function, to stay consistent with this.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }

        Object functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
        z = Intrinsics.areEqual(this.function, functionDelegate);

        return z;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
