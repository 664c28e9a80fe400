/*
 * Asks the package manager for the install time on every firstOpenTime.get() call, so
 * ContextProvider.appContext must already be set.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cydetro.common.ContextProvider;

import java.util.function.Supplier;

/** When the user first had the app, for the purchase events that count the days since. */
public final class FirstOpenStore {
    /** The app's install time (PackageInfo.firstInstallTime) in epoch ms; 0 when it cannot be read. */
    public static final Supplier<Long> firstOpenTime = () -> {
        Context context = ContextProvider.appContext;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields 0 instead of an exception, so callers must treat 0 as an
            // unknown time.
            return 0L;
        }
    };

    private FirstOpenStore() {
    }
}
