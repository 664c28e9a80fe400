/*
 * Click callback that reads the layout's chosen product when the click happens, not when the
 * listener is made, and passes it to launchBillingFlow. A change of selection after setup is
 * therefore still the one bought.
 */
package listeners;

import android.view.View;

import com.cydetro.record.subscription.VipGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The Play paywall's confirm: buys the product selected in the layout. */
public final class ConfirmClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final VipGuideActivity activity;

    public ConfirmClick(VipGuideActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        this.activity.launchBillingFlow(this.activity.currentLayout.getCurrentSku());
        return Unit.INSTANCE;
    }
}
