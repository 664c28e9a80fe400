/*
 * Gson model of the payment-status response.
 */
package app.billing2;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserPaymentStatus {
    @SerializedName("expireAt")
    private long expireAt;
    @SerializedName("purchaseAt")
    private long purchaseAt;
    @SerializedName("vipStatus")
    private final String vipStatus;

    public UserPaymentStatus() {
        this.vipStatus = "";
    }

    /**
     * True only for exactly "VIP"; the empty default or a JSON null gives false.
     */
    public final boolean isVip() {
        return Intrinsics.areEqual(this.vipStatus, "VIP");
    }
}
