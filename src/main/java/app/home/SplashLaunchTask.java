/*
 * A Runnable that opens the pay guide for the main activity with the Splash banner source.
 * VipStateObserver posts it with a 200 ms delay.
 */
package app.home;

import com.cydetro.record.home.MainActivity;

import app.billing2.BannerSource;
import app.langselect.AppUtilsKt;

public final class SplashLaunchTask implements Runnable {
    public final MainActivity activity;

    public SplashLaunchTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtilsKt.launchPayGuide(this.activity, BannerSource.Splash);
    }
}
