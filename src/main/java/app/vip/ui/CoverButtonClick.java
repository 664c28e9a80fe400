/*
 * Opens the paywall for the entry point this handler was built with, then logs which cover button
 * was tapped.
 */
package app.vip.ui;

import android.content.Context;
import android.view.View;

import analytics.Analytics;
import app.billing2.BannerSource;
import app.langselect.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverButtonClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final Context context;
    public final BannerSource entryPoint;

    public CoverButtonClick(Context context, BannerSource bannerSource) {
        super(1);
        this.context = context;
        this.entryPoint = bannerSource;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        AppUtilsKt.launchPayGuide(this.context, this.entryPoint);
        // Only the RecordingEffectMask source logs the recording cover event. Every other source,
        // including null, logs the detail event. The paywall is launched before the event is
        // logged.
        Analytics.logEvent(this.entryPoint == BannerSource.RecordingEffectMask ? "subs_recording_cover_btnclick" : "subs_detail_cover_btnclick", null, null, 30);
        return Unit.INSTANCE;
    }
}
