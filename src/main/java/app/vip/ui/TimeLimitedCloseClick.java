/*
 * Click handler for the time-limit box's close icon. It runs the layout's onClose callback, so
 * whatever set that callback decides what closing does.
 */
package app.vip.ui;

import android.view.View;

import com.cydetro.record.vip.TimeLimitedLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeLimitedCloseClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final TimeLimitedLayout layout;

    public TimeLimitedCloseClick(TimeLimitedLayout timeLimitedLayout) {
        super(1);
        this.layout = timeLimitedLayout;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.layout.onClose.invoke();
        return Unit.INSTANCE;
    }
}
