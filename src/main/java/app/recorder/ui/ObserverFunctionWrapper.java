/*
 * Adapts a Kotlin one-argument function to a LiveData Observer; onChanged forwards each value to
 * the function and discards its return value.
 */
package app.recorder.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function as an Observer. Equality follows the wrapped function, even against
 * FunctionBarObserverWrapper.
 */
public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
   public final Function1 function;

   public ObserverFunctionWrapper(Function1 function) {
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
      boolean isObserver = other instanceof Observer;
      boolean same = false;
      // Any Observer that is also a FunctionAdapter compares equal when its delegate equals this
      // function, so two wrappers of one function match. hashCode uses that same function to stay
      // consistent with equals.
      if (isObserver && other instanceof FunctionAdapter) {
         same = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
