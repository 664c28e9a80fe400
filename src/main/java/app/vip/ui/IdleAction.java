/*
 * Zero-argument callback with no effect. The shared INSTANCE stands in where a caller requires an
 * action.
 */
package app.vip.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleAction extends Lambda<Unit> implements Function0<Unit> {
    public static final IdleAction INSTANCE = new IdleAction();

    public IdleAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
