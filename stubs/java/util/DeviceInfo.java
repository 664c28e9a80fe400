package util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stands in for the log SDK's device info: the mobile operator name that LogTracker puts before
 * "2G"/"3G"/"4G" in the network type.
 */
public final class DeviceInfo {
    public final String operatorName;

    private DeviceInfo(String operatorName) {
        this.operatorName = operatorName;
    }

    public static DeviceInfo get(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephony != null ? telephony.getNetworkOperatorName() : null;
        return new DeviceInfo(name != null ? name : "");
    }
}
