package app.billing2;

public final class SubscriptionStatus {
    public static final SubscriptionStatusCompanion Companion = new SubscriptionStatusCompanion(null);
    @D2.b_2("autoRenewStatus")
    private String autoRenewStatus = "STATUS_OFF";
    @D2.b_2("paymentState")
    private int paymentState = -1;

    public final String getAutoRenewStatus() {
        return this.autoRenewStatus;
    }

    public final int getPaymentState() {
        return this.paymentState;
    }
}
