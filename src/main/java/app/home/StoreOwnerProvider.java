/*
 * Supplies the activity's ViewModelStore lazily through Function0, so a view model lookup gets the
 * store only when it asks for it.
 */
package app.home;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public StoreOwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Reads activity.getViewModelStore() on each call, not at construction.
     */
    @Override
    public final Object invoke() {
        return activity.getViewModelStore();
    }
}
