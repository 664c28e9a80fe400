package app.billing2;

import android.os.Looper;

import app.analytics.Analytics;
import app.analytics.SessionInfo;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackingState;
import tracking.Uploader;

public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();
    public static final androidx.lifecycle.M_2<Boolean> vipLiveData = new androidx.lifecycle.M_2<>();

    private VipManager() {
    }

    public static boolean isVip() {
        return Intrinsics.areEqual(vipLiveData.d(), Boolean.TRUE);
    }

    public static void setVip(boolean z) {
        androidx.lifecycle.M_2<Boolean> liveData = vipLiveData;
        if (!Intrinsics.areEqual(liveData.d(), Boolean.valueOf(z))) {
            SessionInfo sessionInfo = Analytics.sessionInfo;
            String str = "NOT_VIP";
            if (z) {
                str = "VIP";
            }
            sessionInfo.getClass();
            sessionInfo.vipState = str;
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                liveData.j(Boolean.valueOf(z));
            } else {
                liveData.k(Boolean.valueOf(z));
            }
            if (z) {
                if (!TrackingState.initialized) {
                    TrackingState.warnNotInit("forceUpload");
                    return;
                }
                Uploader.getInstance().handler.sendEmptyMessage(1);
            }
        }
    }
}
