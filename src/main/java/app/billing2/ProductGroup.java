/*
 * Each constant carries a log key and its product ids, in the order they are loaded.
 */
package app.billing2;

import java.util.Arrays;
import java.util.List;

/**
 * A set of Play subscription products a purchase page offers (BannerSource.getProductGroup). BillingManager
 * loads them in this order (the page's first and second product); the purchase events log the group's key.
 */
public enum ProductGroup {
    /** A month and a year of VIP. */
    DEFAULT("default", "vip_monthly", "vip_yearly");

    private final String key;
    public final List<String> productIds;

    ProductGroup(String key, String... productIds) {
        this.key = key;
        // Arrays.asList gives a fixed-size list over the varargs, so productIds cannot grow or
        // shrink.
        this.productIds = Arrays.asList(productIds);
    }

    public final String getKey() {
        return this.key;
    }
}
