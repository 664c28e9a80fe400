/*
 * Reads versionName and versionCode from the PackageManager through ContextProvider.appContext,
 * which must already be set.
 */
package app.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.cydetro.common.ContextProvider;

/**
 * Reads the app's AppInfo from its package info, through the application context ContextProvider keeps.
 */
public final class AppInfoFactory {
    private AppInfoFactory() {
    }

    public static AppInfo get() {
        Context context = ContextProvider.appContext;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes an empty string; getLongVersionCode gives the full long
            // code on every API level.
            return new AppInfo(info.versionName != null ? info.versionName : "", PackageInfoCompat.getLongVersionCode(info));
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields an empty name and code 0.
            return new AppInfo("", 0L);
        }
    }
}
