/*
 * A function of no arguments that does nothing and returns Unit. It holds no state, so one shared
 * NO_OP serves every caller.
 */
package subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A callback that does nothing: AliPayCancelLayout's dismiss callback until the dialog sets its own. */
public final class EmptyCallbacks extends Lambda implements Function0 {
    public static final EmptyCallbacks NO_OP = new EmptyCallbacks();

    public EmptyCallbacks() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
