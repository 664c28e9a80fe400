/*
 * Singleton zero-argument function that clears the VIP flag; PurchaseUpdateListener hands it to
 * purchase verification as the status-off callback.
 */
package app.billing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipOffHandler extends Lambda implements Function0 {
    public static final VipOffHandler INSTANCE = new VipOffHandler();

    public VipOffHandler() {
        super(0);
    }

    @Override
    public final Object invoke() {
        VipManager.INSTANCE.setVip(false);
        return Unit.INSTANCE;
    }
}
