/*
 * Each LiveData change goes straight to the wrapped function through onChanged. Equality and
 * hashing both go through the function delegate, so LiveData's observer bookkeeping treats
 * wrappers around one function as one observer.
 */
package app.recorder.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a LiveData Observer. Two wrappers around the same function are
 * equal, so removing with a new wrapper still matches.
 */
public final class FunctionBarObserverWrapper implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionBarObserverWrapper(Function1 function) {
      // A null function is rejected here, so onChanged and hashCode always have one.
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
      // Only observers that also expose a function delegate can be equal; any other observer
      // compares unequal.
      if (isObserver && other instanceof FunctionAdapter) {
         // areEqual uses the function's own equals, and a lambda does not override it. So wrapping
         // one lambda object twice gives equal wrappers, while two lambdas with the same body do
         // not.
         same = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Hashes the delegate so that equal wrappers share a hash code.
      return this.function.hashCode();
   }
}
