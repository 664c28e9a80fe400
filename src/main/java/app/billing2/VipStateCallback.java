/*
 * A one-argument function object bound to a single purchase page.
 */
package app.billing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Watches VipManager on a purchase page: once the user is VIP, the page has nothing to sell and closes as done. */
public final class VipStateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BasePurchaseActivity activity;

    public VipStateCallback(BasePurchaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean vip) {
        // Null or false leaves the page open.
        if (Boolean.TRUE.equals(vip)) {
            // -1 is Activity.RESULT_OK, which tells the page's opener that the user is now VIP.
            this.activity.setResult(-1);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
