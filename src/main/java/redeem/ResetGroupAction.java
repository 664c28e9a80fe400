/*
 * Removes the stored experiment version and confirms with a toast. It undoes SetGroupAction,
 * RecallAction and the Vip*Action buttons, which all write the same key.
 */
package redeem;

import android.view.View;
import android.widget.Toast;

import app.billing2.ExperimentConfig;
import storage.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DebugActivity's "Reset VIP group" button: forgets the experiment version set on this screen
 * (ExperimentConfig), so the paywall shows its default layout again.
 */
public final class ResetGroupAction extends Lambda implements Function1 {
    public static final ResetGroupAction INSTANCE = new ResetGroupAction();

    public ResetGroupAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        KeyValueStore.remove(ExperimentConfig.KEY_VERSION);
        Toast.makeText(((View) view).getContext(), "VIP group reset", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
