/*
 * Stateless zero-argument callback that does nothing. Its single shared INSTANCE fills slots where
 * some action must be supplied.
 */
package app.vip.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public static final FallbackAction INSTANCE = new FallbackAction();

    public FallbackAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
