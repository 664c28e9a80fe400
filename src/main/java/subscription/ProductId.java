/*
 * Holds one product id, set once at construction and read by callers afterwards.
 */
package subscription;

/** A product of the Alipay pay page, by the id the checkout (PaymentApi.createAlipayCheckout) is sent. */
public final class ProductId {
    public final String id;

    public ProductId(String id) {
        this.id = id;
    }
}
