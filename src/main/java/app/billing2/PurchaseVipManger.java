/*
 * A static holder with no instances; getOutTradeNo returns the public field as it is, including
 * null.
 */
package app.billing2;

/**
 * The Alipay order the pay page started last: VipActivity.requestVip polls the server for its status. Null until
 * a checkout stores one; the poll then sends an empty order number, which is never paid.
 */
public final class PurchaseVipManger {
    public static String outTradeNo;

    private PurchaseVipManger() {
    }

    public static String getOutTradeNo() {
        return outTradeNo;
    }
}
