/*
 * A stateless function object that maps a Sku to its product id through
 * ButtonFactory.getProductId; the shared INSTANCE serves every call.
 */
package app.billing2;

import buttons.ButtonFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A product as the purchase page's visit and close events list it: its Play product id. */
public final class VisitProductLabel extends Lambda<CharSequence> implements Function1<Sku, CharSequence> {
    public static final VisitProductLabel INSTANCE = new VisitProductLabel();

    public VisitProductLabel() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Sku sku) {
        return ButtonFactory.getProductId(sku);
    }
}
