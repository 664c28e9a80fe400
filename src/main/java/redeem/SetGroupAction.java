/*
 * Shows the fixed VERSIONS list in a dialog. A tap stores the chosen string under KEY_VERSION but,
 * unlike the Vip*Action buttons, does not open the paywall.
 */
package redeem;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.billing2.ExperimentConfig;
import storage.KeyValueStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DebugActivity's "Set VIP group" button: lists the paywall versions VipGuideActivity knows; the
 * one picked is stored as the experiment version (ExperimentConfig), the one the paywall then shows.
 */
public final class SetGroupAction extends Lambda implements Function1 {
    public static final SetGroupAction INSTANCE = new SetGroupAction();
    /**
     * The dialog's which index selects the entry, so order matters: which 5 stores
     * "V1.2.6_recall", the string RecallAction writes.
     */
    private static final String[] VERSIONS = {"V1.0.0_a", "V1.0.0_b", "V1.0.0_c", "V1.0.0_d", "V1.2.6_notrial",
            "V1.2.6_recall", "V1.2.7_notrial", "V1.2.8_a"};

    public SetGroupAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        new MaterialAlertDialogBuilder(((View) view).getContext())
                .setTitle("VIP group")
                .setItems(VERSIONS, (dialog, which) -> KeyValueStore.putString(ExperimentConfig.KEY_VERSION, VERSIONS[which]))
                .show();
        return Unit.INSTANCE;
    }
}
