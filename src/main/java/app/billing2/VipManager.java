/*
 * Process-wide holder of the VIP flag as LiveData that UI code observes; setVip changes the flag
 * and records the state in the analytics session.
 */
package app.billing2;

import android.os.Looper;

import analytics.Analytics;
import analytics.SessionInfo;
import kotlin.jvm.internal.Intrinsics;
import logstats.LogStats;
import logstats.LogTracker;
import androidx.lifecycle.MutableLiveData;

public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();
    public static final MutableLiveData<Boolean> vipLiveData = new MutableLiveData<>();
    /** The same LiveData as vipLiveData. */
    public static final MutableLiveData<Boolean> vipStatus = vipLiveData;

    private VipManager() {
    }

    /**
     * An unset value (null) counts as not VIP.
     */
    public static boolean isVip() {
        return Intrinsics.areEqual(vipLiveData.getValue(), Boolean.TRUE);
    }

    /**
     * Does nothing when the value is unchanged, so repeated calls record no state and send no
     * message. On the main thread the new value is visible at once; from other threads, postValue
     * applies it later on the main thread. Becoming VIP also sends message 1 to the LogTracker
     * worker, or only logs a warning when LogStats is not initialized.
     */
    public static void setVip(boolean z) {
        MutableLiveData<Boolean> liveData = vipLiveData;
        if (!Intrinsics.areEqual(liveData.getValue(), Boolean.valueOf(z))) {
            SessionInfo sessionInfo = Analytics.sessionInfo;
            String str = "NOT_VIP";
            if (z) {
                str = "VIP";
            }
            sessionInfo.getClass();
            sessionInfo.vipState = str;
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                liveData.setValue(Boolean.valueOf(z));
            } else {
                liveData.postValue(Boolean.valueOf(z));
            }
            if (z) {
                if (!LogStats.initialized) {
                    LogStats.warnNotInit("forceUpload");
                    return;
                }
                LogTracker.getInstance().workerHandler.sendEmptyMessage(1);
            }
        }
    }
}
