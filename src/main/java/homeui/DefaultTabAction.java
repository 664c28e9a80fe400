/*
 * No-op Function1 shared through INSTANCE: invoke ignores the tab index and returns Unit.
 */
package homeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The bottom bar's tab action until MainLayout sets one: does nothing.
 */
public final class DefaultTabAction extends Lambda implements Function1 {
    public static final DefaultTabAction INSTANCE = new DefaultTabAction();

    public DefaultTabAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object tabIndex) {
        // Any index, including out-of-range ones, is accepted and dropped.
        return Unit.INSTANCE;
    }
}
