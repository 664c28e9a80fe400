/*
 * Click callback whose only effect is showErrorToast on the held VipGuideActivity. It starts no
 * restore and never reads the view; LoadedRestoreClick does the restore once the products are in.
 */
package listeners;

import android.view.View;

import com.cydetro.record.subscription.VipGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The Play paywall's restore before its products loaded: billing is not connected, so it fails (toast). */
public final class RestoreClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final VipGuideActivity activity;

    public RestoreClick(VipGuideActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        this.activity.showErrorToast();
        return Unit.INSTANCE;
    }
}
