/*
 * Hands a Sku to ButtonFactory and returns its text unchanged, with formatPeriod also passing a
 * Context; the private constructor leaves the class as static helpers only.
 */
package pricing;

import android.content.Context;

import app.billing2.Sku;
import buttons.ButtonFactory;

/** The price and period texts of AppUtilsKt's price labels (the texts themselves come from ButtonFactory). */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String formatPrice(Sku sku) {
        return ButtonFactory.getPrice(sku);
    }

    public static String formatPeriod(Sku sku, Context context) {
        return ButtonFactory.getPeriod(sku, context);
    }
}
