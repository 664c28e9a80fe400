package app.billing2;

public final class OrderInfo {
    @D2.b_2("orderStatus")
    private final String orderStatus;
    @D2.b_2("orderStr")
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
