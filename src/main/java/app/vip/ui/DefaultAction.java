/*
 * Zero-argument callback that does nothing and returns Unit. The shared INSTANCE serves wherever a
 * placeholder action is required.
 */
package app.vip.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultAction INSTANCE = new DefaultAction();

    public DefaultAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
