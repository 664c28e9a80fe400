/*
 * Opens a single-choice dialog over the MMKV flag KEY_ENABLE_TEST, the same flag SwitchListener's
 * type-2 switch writes.
 */
package redeem;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DebugActivity's "Set API server" button: picks the live or the test server, stored as
 * "KEY_ENABLE_TEST", which ApiClients reads when the app starts.
 */
public final class ApiServerAction extends Lambda implements Function1 {
    public static final ApiServerAction INSTANCE = new ApiServerAction();

    public ApiServerAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        Context context = ((View) view).getContext();
        // Maps the flag to a list position: true becomes 1 (Test server), and false or unset
        // becomes 0 (Live server).
        int checked = MMKV.defaultMMKV().getBoolean("KEY_ENABLE_TEST", false) ? 1 : 0;
        new MaterialAlertDialogBuilder(context)
                .setTitle("API server")
                .setSingleChoiceItems(new String[]{"Live server", "Test server"}, checked, (dialog, which) -> {
                    // Position 1 stores true and 0 stores false. The write happens on the tap
                    // itself with no confirm step, and the running app keeps its server until it
                    // restarts.
                    MMKV.defaultMMKV().putBoolean("KEY_ENABLE_TEST", which == 1);
                    Toast.makeText(context, "Restart the app to use it", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                })
                .show();
        return Unit.INSTANCE;
    }
}
