/*
 * Sets up layout B's second product card through FirstSkuInit's shared helpers: the shared card
 * styling with its flag set to true, and a SelectClick built on this layout with false.
 */
package vipviews;

import android.widget.TextView;

import com.cydetro.record.subscription.ui.VipLayoutB;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Layout B's second product card (VipLayoutB.assignSecondSku fills it): chosen at the start, a tap chooses it. */
public final class SecondSkuInit extends Lambda<Object> implements Function1<TextView, Object> {
    public final VipLayoutB layout;

    public SecondSkuInit(VipLayoutB layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        FirstSkuInit.styleCard(textView, true);
        // SelectClick receives the layout and false; FirstSkuInit.SelectClick uses them to decide
        // which card a tap selects.
        ButtonFactory.setClick(textView, new FirstSkuInit.SelectClick(this.layout, false));
        return Unit.INSTANCE;
    }
}
