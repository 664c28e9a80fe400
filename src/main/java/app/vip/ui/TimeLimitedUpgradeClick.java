/*
 * Click handler for the time-limited layout's button. Non-VIP users are sent to the pay guide with
 * the default banner source. In every case the layout's onClose callback then runs, so the layout
 * closes whether or not the pay guide opens.
 */
package app.vip.ui;

import android.content.Context;
import android.view.View;

import com.cydetro.record.vip.TimeLimitedLayout;

import app.billing2.BannerSource;
import app.billing2.VipManager;
import app.langselect.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The time-limit sheet's button: VIP users only close the sheet ("Got it"); others go to the pay
 * guide ("Upgrade to Pro") and the sheet closes too.
 */
public final class TimeLimitedUpgradeClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final TimeLimitedLayout layout;
    public final Context context;

    public TimeLimitedUpgradeClick(TimeLimitedLayout timeLimitedLayout, Context context) {
        super(1);
        this.layout = timeLimitedLayout;
        this.context = context;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // VIP is checked at tap time, not at construction, so a purchase made while the layout is
        // open changes the outcome.
        if (!VipManager.isVip()) {
            AppUtilsKt.launchPayGuide(this.context, BannerSource.Default);
        }
        this.layout.onClose.invoke();
        return Unit.INSTANCE;
    }
}
