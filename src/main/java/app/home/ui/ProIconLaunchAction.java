/*
 * No-argument action for the home screen's pro icon. Invoking it opens the pay guide for the
 * stored context and passes BannerSource.HomeProIcon as the source of the launch.
 */
package app.home.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.billing2.BannerSource;

import app.langselect.AppUtilsKt;

public final class ProIconLaunchAction extends Lambda implements Function0 {
    public final Context context;

    public ProIconLaunchAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AppUtilsKt.launchPayGuide(this.context, BannerSource.HomeProIcon);
        return Unit.INSTANCE;
    }
}
