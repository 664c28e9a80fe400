/*
 * A holder for constants only; the private constructor keeps it from being created.
 */
package subscription;

/** The Alipay pay page's products. */
public final class ProductIds {
    /** The VIP subscription the page sells. */
    public static final ProductId DEFAULT = new ProductId("vip");

    private ProductIds() {
    }
}
