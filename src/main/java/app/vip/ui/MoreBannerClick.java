/*
 * Click handler that launches the paywall for its context, always tagged with the MoreBanner
 * source. Unlike CoverButtonClick, it logs no analytics event.
 */
package app.vip.ui;

import android.content.Context;
import android.view.View;

import app.billing2.BannerSource;
import app.langselect.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreBannerClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final Context context;

    public MoreBannerClick(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        AppUtilsKt.launchPayGuide(this.context, BannerSource.MoreBanner);
        return Unit.INSTANCE;
    }
}
