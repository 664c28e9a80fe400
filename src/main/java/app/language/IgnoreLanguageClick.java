/*
 * Language-item callback whose only effect is to reject a null argument before returning Unit. The
 * stateless INSTANCE can be passed wherever a one-argument handler is needed.
 */
package app.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreLanguageClick extends Lambda implements Function1 {
    public static final IgnoreLanguageClick INSTANCE = new IgnoreLanguageClick();

    public IgnoreLanguageClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((LanguageItem) o, "it");
        return Unit.INSTANCE;
    }
}
