/*
 * Responds to a change in VIP status on the main activity. Becoming VIP sets an MMKV flag, starts
 * a device-binding coroutine unless binding is already marked done, and closes any open time-limit
 * dialog. Every call rebuilds the shared usage stats from the old state and seconds. For a non-VIP
 * user, the splash pay guide may be posted under the conditions checked below.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.cydetro.record.home.MainActivity;
import com.tencent.mmkv.MMKV;

import app.billing2.BindDeviceCoroutineKt;
import app.billing2.PaymentApi;
import app.payment.ApiClients;
import stats.UsageStats;
import recording.UsageStatsStore;
import app.langselect.AppUtilsKt;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;

public final class VipStateObserver extends Lambda implements Function1 {
    public final MainActivity activity;

    public VipStateObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object vipValue) {
        Intrinsics.checkNotNullExpressionValue((Boolean) vipValue, "vip");

        final boolean vip = (((Boolean) vipValue).booleanValue());

        if (vip) {
            // Written each time vip is true, before the binding check.
            MMKV.defaultMMKV().putBoolean("recall_falg", true);
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
            PaymentApi api = ApiClients.vipApi;
            // Binding runs only while "DEVICE_BIND_KEY" is false or missing. The coroutine runs in
            // the activity's lifecycle scope, and its errors go to IgnoreErrorHandler.
            if (!MMKV.defaultMMKV().getBoolean("DEVICE_BIND_KEY", false)) {
                BuildersKt.launch(scope, new app.billing2.IgnoreErrorHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> BindDeviceCoroutineKt.BindDeviceCoroutine(api, continuation));
            }
        }

        MutableLiveData usageStats = UsageStatsStore.usageStats;
        final UsageStats oldStats = (UsageStats) usageStats.getValue();
        // When there are no stats yet, nothing is written.
        if (oldStats != null) {
            // Keeps the old state and seconds, and sets the next two numeric arguments to 0.
            final UsageStats newStats = new UsageStats(oldStats.state, oldStats.seconds, 0, 0, 12, null);
            AppUtilsKt.setValueIfChanged(usageStats, newStats);
        }

        // All four conditions must hold: not VIP, not the first start, launchCount 0, and a
        // network available.
        if (!vip && !this.activity.isFirstStart() && MainActivity.launchCount == 0 && AppUtilsKt.isNetworkAvailable(this.activity)) {
            View view = this.activity.container;
            if (view != null) {
                // Posted on the container view, so the pay guide opens on the UI thread 200 ms
                // later. A null container skips it.
                view.postDelayed(new SplashLaunchTask(this.activity), 200L);
            }
        }

        // Becoming VIP closes the time-limit dialog if one exists.
        if (vip) {
            AppCompatDialog dialog = this.activity.getTimeLimitedDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        return Unit.INSTANCE;
    }
}
