/*
 * An immutable pair of references. The constructor does not check which one is set, so readers
 * must test for null. ProductLoader always sets only productDetails.
 */
package app.billing2;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

/**
 * One product the billing client offers: its Play Billing 5 ProductDetails or, from the older SkuDetails query,
 * its SkuDetails (the other one is null). BasePurchaseActivity buys it; buttons.ButtonFactory reads its id, price,
 * period and trial days.
 */
public final class Sku {
    public final ProductDetails productDetails;
    public final SkuDetails skuDetails;

    public Sku(ProductDetails productDetails, SkuDetails skuDetails) {
        this.productDetails = productDetails;
        this.skuDetails = skuDetails;
    }
}
