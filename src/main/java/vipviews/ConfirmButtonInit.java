/*
 * Styles the confirm button shared by several pay layouts. invoke first applies ButtonSetup's
 * common button look and then sets the starting label.
 */
package vipviews;

import com.cydetro.record.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import subscription.ButtonSetup;

/**
 * The confirm button of Play layouts A, B and E: the pay pages' button (ButtonSetup) saying "Continue" until a product
 * is chosen (the layouts' selection sets its label). VipGuideActivity gives it its click.
 */
public final class ConfirmButtonInit extends Lambda<Object> implements Function1<MaterialButton, Object> {
    public static final ConfirmButtonInit INSTANCE = new ConfirmButtonInit();

    public ConfirmButtonInit() {
        super(1);
    }

    @Override
    public final Object invoke(MaterialButton button) {
        Intrinsics.checkNotNullParameter(button, "$this$materialButton");
        // The shared look goes first, so the label set after it is the one that shows.
        ButtonSetup.INSTANCE.invoke(button);
        // MS_000094 is the starting label; the layout's selection replaces it later.
        button.setText(R.string.MS_000094);
        return Unit.INSTANCE;
    }
}
