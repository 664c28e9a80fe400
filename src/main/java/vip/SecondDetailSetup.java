/*
 * Builds layout A's second product card from FirstDetailSetup's shared pieces with the flags
 * flipped. It calls styleCard with chosen set to true and binds a SelectClick with first set to
 * false, so a tap here chooses the second product.
 */
package vip;

import android.widget.TextView;

import com.cydetro.record.subscription.ui.VipLayoutA;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Layout A's second product card (VipLayoutA.assignSecondSku fills it): chosen at the start, a tap chooses it. */
public final class SecondDetailSetup extends Lambda<Object> implements Function1<TextView, Object> {
    public final VipLayoutA layout;

    public SecondDetailSetup(VipLayoutA layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // true gives the chosen look from the start, which matches the second product being the
        // current one.
        FirstDetailSetup.styleCard(textView, this.layout, true);
        ButtonFactory.setClick(textView, new FirstDetailSetup.SelectClick(this.layout, false));
        return Unit.INSTANCE;
    }
}
