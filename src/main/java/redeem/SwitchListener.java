/*
 * One listener class serves three switches. The type, fixed at construction, picks the branch, and
 * type 0 ignores isChecked.
 */
package redeem;

import android.widget.CompoundButton;

import com.cydetro.record.more.DebugActivity;
import com.tencent.mmkv.MMKV;

/**
 * DebugActivity's switches, by type: 0 shows the VIP state again in the VIP label (it cannot
 * grant VIP: only the payment server or billing does), 1 stores "use_one_penny" (the one-cent
 * test SKU, shown in the SKU label), 2 stores "KEY_ENABLE_TEST", which ApiClients reads when it
 * loads (so the test server is used from the next start of the app).
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugActivity activity;
    public final int type;

    public SwitchListener(DebugActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.type) {
            case 0:
                this.activity.refreshVipText();
                return;
            case 1:
                MMKV.defaultMMKV().putBoolean("use_one_penny", isChecked);
                // The label is updated in the same call, so it matches the stored flag at once.
                this.activity.skuText.setText("SKU: ".concat(isChecked ? "1\u5206\u94b1" : "正式"));
                return;
            // Any type other than 0 or 1 lands here, so type 2 and any unknown value both write
            // KEY_ENABLE_TEST, the flag ApiServerAction also sets.
            default:
                MMKV.defaultMMKV().putBoolean("KEY_ENABLE_TEST", isChecked);
        }
    }
}
