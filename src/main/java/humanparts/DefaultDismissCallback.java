/*
 * A zero-argument Kotlin function with one shared instance, which does nothing on invoke but
 * return Unit, so the callback field always holds something callable.
 */
package humanparts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * SubmitSuccessLayout's dismiss callback until its host sets one: does nothing.
 */
public final class DefaultDismissCallback extends Lambda implements Function0 {
    public static final DefaultDismissCallback INSTANCE = new DefaultDismissCallback();

    public DefaultDismissCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
