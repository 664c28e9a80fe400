/*
 * Click callback that hands restore to the activity's restorePurchases and ignores the clicked
 * view. RestoreClick handles the same button before the products have loaded.
 */
package listeners;

import android.view.View;

import com.cydetro.record.subscription.VipGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The Play paywall's restore once its products loaded (billing connected): asks Play and the server. */
public final class LoadedRestoreClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final VipGuideActivity activity;

    public LoadedRestoreClick(VipGuideActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        this.activity.restorePurchases();
        return Unit.INSTANCE;
    }
}
