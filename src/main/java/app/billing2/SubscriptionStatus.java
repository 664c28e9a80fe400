/*
 * Gson model of the Play verification response; when the JSON omits them, autoRenewStatus stays
 * "STATUS_OFF" and paymentState stays -1.
 */
package app.billing2;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionStatus {
    public static final SubscriptionStatusCompanion Companion = new SubscriptionStatusCompanion(null);
    @SerializedName("autoRenewStatus")
    private String autoRenewStatus = "STATUS_OFF";
    @SerializedName("paymentState")
    private int paymentState = -1;

    public final String getAutoRenewStatus() {
        return this.autoRenewStatus;
    }

    public final int getPaymentState() {
        return this.paymentState;
    }
}
