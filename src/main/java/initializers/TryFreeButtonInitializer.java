/*
 * Gives the pay layout's try-free button the shared ButtonSetup styling and then a MATCH_PARENT
 * width. The width is written after ButtonSetup runs, so it replaces any width that styling sets.
 * One shared INSTANCE serves every caller.
 */
package initializers;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import subscription.ButtonSetup;

/**
 * Layout C's try-free button: the pay pages' "Start free trial" button (ButtonSetup), as wide as the layout's
 * margins allow. VipGuideActivity gives it its click.
 */
public final class TryFreeButtonInitializer extends Lambda<Object> implements Function1<MaterialButton, Object> {
    public static final TryFreeButtonInitializer INSTANCE = new TryFreeButtonInitializer();

    public TryFreeButtonInitializer() {
        // Arity 1: the lambda takes one argument, the button.
        super(1);
    }

    @Override
    public final Object invoke(MaterialButton button) {
        Intrinsics.checkNotNullParameter(button, "$this$materialButton");
        ButtonSetup.INSTANCE.invoke(button);
        // The button must already have layout params when this runs; the width is written into
        // those params in place.
        button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return Unit.INSTANCE;
    }
}
