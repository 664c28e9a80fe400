/*
 * Gson model of the Alipay checkout response; both fields default to empty strings when absent,
 * and only orderStr can be read outside the class.
 */
package app.billing2;

import com.google.gson.annotations.SerializedName;

public final class OrderInfo {
    @SerializedName("orderStatus")
    private final String orderStatus;
    @SerializedName("orderStr")
    private final String orderStr;

    static {
        new OrderInfoCompanion(null);
    }

    public OrderInfo() {
        this.orderStatus = "";
        this.orderStr = "";
    }

    public final String getOrderStr() {
        return this.orderStr;
    }
}
