package app.billing2;

import kotlin.jvm.internal.Intrinsics;

public final class UserPaymentStatus {
    @D2.b_2("expireAt")
    private long expireAt;
    @D2.b_2("purchaseAt")
    private long purchaseAt;
    @D2.b_2("vipStatus")
    private final String vipStatus;

    public UserPaymentStatus() {
        this.vipStatus = "";
    }

    public final boolean isVip() {
        return Intrinsics.areEqual(this.vipStatus, "VIP");
    }
}
