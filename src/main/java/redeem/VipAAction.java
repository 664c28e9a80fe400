/*
 * Stores the version string, then launches the VIP guide from the held activity with
 * BannerSource.Default. The activity fills both of launchVipGuide's first two arguments.
 */
package redeem;

import com.cydetro.record.more.DebugActivity;

import app.billing2.BannerSource;
import app.billing2.ExperimentConfig;
import storage.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DebugActivity's "VIP guide A" button: makes the Google Play paywall show its VipLayoutA version
 * ("V1.0.0_a", stored as the experiment version) and opens it.
 */
public final class VipAAction extends Lambda implements Function1 {
    public final DebugActivity activity;

    public VipAAction(DebugActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        // Stays stored after the guide closes, until another button overwrites it or
        // ResetGroupAction removes it.
        KeyValueStore.putString(ExperimentConfig.KEY_VERSION, "V1.0.0_a");
        DebugActivity.launchVipGuide(this.activity, this.activity, BannerSource.Default);
        return Unit.INSTANCE;
    }
}
