/*
 * Ignores the clicked view and launches the pay guide from the held activity with
 * BannerSource.NewUserGuide. Unlike the Vip*Action buttons, it writes no experiment version first.
 */
package redeem;

import com.cydetro.record.more.DebugActivity;

import app.billing2.BannerSource;
import app.langselect.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DebugActivity's "First launch guide" button: opens the pay guide the way a first start of the
 * app does (BannerSource.NewUserGuide).
 */
public final class NewUserGuideAction extends Lambda implements Function1 {
    public final DebugActivity activity;

    public NewUserGuideAction(DebugActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        AppUtilsKt.launchPayGuide(this.activity, BannerSource.NewUserGuide);
        return Unit.INSTANCE;
    }
}
