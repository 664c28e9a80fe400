/*
 * Shared styler that gives a view a fixed theme background colour and attaches a
 * TouchConsumingListener built with 1 as its touch listener, replacing any earlier one.
 */
package app.vip.ui;

import android.view.View;

import touch.TouchConsumingListener;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TouchableBackground extends Lambda<Unit> implements Function1<View, Unit> {
    public static final TouchableBackground INSTANCE = new TouchableBackground();

    public TouchableBackground() {
        super(1);
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        view.setBackgroundColor(ViewUtils.resolveColor(view, 2131100389));
        view.setOnTouchListener(new TouchConsumingListener(1));
        return Unit.INSTANCE;
    }
}
