/*
 * Lets a Handler run a Kotlin Function0: run invokes it and discards the result.
 */
package helpers;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin function as a Runnable (for Handler posts). kind is the case of the merged
 * runnable (1, the custom toast's hide callback).
 */
public final class FunctionRunnable implements Runnable {
    public final int kind;
    public final Function0 function;

    public FunctionRunnable(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void run() {
        // Runs on the Handler's looper thread. An exception from the function propagates out of
        // run.
        this.function.invoke();
    }
}
