/*
 * Ignores the clicked view and launches the pay guide from the held activity with
 * BannerSource.Splash. No experiment version is written first.
 */
package redeem;

import com.cydetro.record.more.DebugActivity;

import app.billing2.BannerSource;
import app.langselect.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DebugActivity's "Splash" button: opens the pay guide the way the start-up path does
 * (BannerSource.Splash).
 */
public final class SplashAction extends Lambda implements Function1 {
    public final DebugActivity activity;

    public SplashAction(DebugActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        AppUtilsKt.launchPayGuide(this.activity, BannerSource.Splash);
        return Unit.INSTANCE;
    }
}
