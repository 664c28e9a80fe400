/*
 * Called with the clicked view, it reads the layout's cbAgree at click time and invokes the
 * layout's dismissCallback only when the box is checked.
 */
package humanparts;

import android.view.View;

import com.cydetro.record.human.SubmitSuccessLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The card's submit: once the terms are agreed to, the card's dismiss callback runs (the host goes
 * on with the order and closes the card).
 */
public final class SubmitClickListener extends Lambda implements Function1 {
    public final SubmitSuccessLayout layout;

    public SubmitClickListener(SubmitSuccessLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // This check holds whatever the button's enabled state, so through this listener an
        // unchecked box never calls the callback.
        if (this.layout.cbAgree.isChecked()) {
            this.layout.dismissCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
