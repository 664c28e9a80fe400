package com.cydetro.record.more;

import buttons.ButtonFactory;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import app.billing2.BannerSource;
import app.billing2.VipManager;
import app.langselect.AppUtilsKt;
import app.payment.ApiClients;
import app.recorder.ui.ClickHandler;

import storage.KeyValueStore;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.cydetro.record.R;
import com.cydetro.record.subscription.VipGuideActivity;
import com.tencent.mmkv.MMKV;

import redeem.ApiServerAction;
import redeem.NewUserGuideAction;
import redeem.RecallAction;
import redeem.ResetGroupAction;
import redeem.SetGroupAction;
import redeem.SplashAction;
import redeem.SwitchListener;
import redeem.VipAAction;
import redeem.VipBAction;
import redeem.VipCAction;
import redeem.VipDAction;
import redeem.VipEAction;

/**
 * Debug screen that shows VIP, SKU and test-server state and binds buttons that start the VIP and
 * other flows.
 */
public final class DebugActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public TextView vipText;
    public TextView apiServerText;
    public TextView skuText;

    /**
     * The "subs_access" event is logged before the null check, so it is recorded even when owner
     * is null and nothing is launched. scenario must be non-null because its name() is read.
     */
    public static void launchVipGuide(final DebugActivity activity, final DebugActivity owner, final BannerSource scenario) {
        VipManager.INSTANCE.getClass();
        Analytics.logEvent("subs_access", scenario.name(), null, 28);
        if (owner != null) {
            Intent intent = new Intent(owner, VipGuideActivity.class);
            intent.putExtra("scenario", scenario);
            owner.startActivity(intent);
        }
    }

    /**
     * Fails if called before onCreate binds tvVip. The throw null only ends the path in case the
     * helper returns.
     */
    public final void refreshVipText() {
        TextView vipText = this.vipText;
        if (vipText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvVip");
            throw null;
        }
        VipManager.INSTANCE.getClass();
        vipText.setText("Vip: " + VipManager.isVip());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked before the layout is inflated.
        AppUtilsKt.lockPortraitIfPhone(this);
        setContentView(R. layout.activity_debug);
        View viewById = findViewById(R. id.tvVip);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.tvVip)");
        this.vipText = (TextView) viewById;
        View viewById2 = findViewById(R. id.tvSku);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.tvSku)");
        this.skuText = (TextView) viewById2;
        View viewById3 = findViewById(R. id.tvApiServer);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.tvApiServer)");
        this.apiServerText = (TextView) viewById3;
        // Must run after vipText is assigned above, or it hits the uninitialised-property failure.
        refreshVipText();
        ((Toolbar) findViewById(R. id.toolbar)).setNavigationOnClickListener(new ClickHandler(this, 2));
        ((MaterialSwitch) findViewById(R. id.switchVipTest)).setOnCheckedChangeListener(new SwitchListener(this, 0));
        MaterialSwitch materialSwitch = (MaterialSwitch) findViewById(R. id.switchVipPayTest);
        KeyValueStore.INSTANCE.getClass();
        // Reads "use_one_penny" from the default MMKV instance, with false when the key is absent.
        // setChecked runs before the listener is attached, so restoring state does not fire
        // SwitchListener.
        materialSwitch.setChecked(MMKV.defaultMMKV().getBoolean("use_one_penny", false));
        materialSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));
        MaterialSwitch materialSwitch2 = (MaterialSwitch) findViewById(R. id.switchApiServer);
        ApiClients.INSTANCE.getClass();
        // testMode is read once here. The switch and the server label below both show this
        // snapshot.
        boolean testMode = ApiClients.testMode;
        materialSwitch2.setChecked(testMode);
        // Same order as above: check first, then attach the listener, so the initial state is not
        // reported as a toggle.
        materialSwitch2.setOnCheckedChangeListener(new SwitchListener(this, 2));
        ((TextView) findViewById(R. id.tvSku)).setText("SKU: ".concat(MMKV.defaultMMKV().getBoolean("use_one_penny", false) ? "1\u5206\u94b1" : "正式"));
        ((TextView) findViewById(R. id.tvApiServer)).setText("测试服: " + testMode);
        // Each flow button gets an action holding this activity. The group and server buttons
        // further down use shared singleton actions instead.
        View viewById4 = findViewById(R. id.btnVipA);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById<TextView>(R.id.btnVipA)");
        ButtonFactory.setClickAction(viewById4, new VipAAction(this));
        View viewById5 = findViewById(R. id.btnVipB);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById<TextView>(R.id.btnVipB)");
        ButtonFactory.setClickAction(viewById5, new VipBAction(this));
        View viewById6 = findViewById(R. id.btnVipC);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById<TextView>(R.id.btnVipC)");
        ButtonFactory.setClickAction(viewById6, new VipCAction(this));
        View viewById7 = findViewById(R. id.btnVipD);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById<TextView>(R.id.btnVipD)");
        ButtonFactory.setClickAction(viewById7, new VipDAction(this));
        View viewById8 = findViewById(R. id.btnVipE);
        Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById<TextView>(R.id.btnVipE)");
        ButtonFactory.setClickAction(viewById8, new VipEAction(this));
        View viewById9 = findViewById(R. id.btnFirst);
        Intrinsics.checkNotNullExpressionValue(viewById9, "findViewById<TextView>(R.id.btnFirst)");
        ButtonFactory.setClickAction(viewById9, new NewUserGuideAction(this));
        View viewById10 = findViewById(R. id.btnSplash);
        Intrinsics.checkNotNullExpressionValue(viewById10, "findViewById<TextView>(R.id.btnSplash)");
        ButtonFactory.setClickAction(viewById10, new SplashAction(this));
        View viewById11 = findViewById(R. id.btnRecall);
        Intrinsics.checkNotNullExpressionValue(viewById11, "findViewById<TextView>(R.id.btnRecall)");
        ButtonFactory.setClickAction(viewById11, new RecallAction(this));
        ((TextView) findViewById(R. id.tv_group_all)).append(" \u5f53\u524d\u5206\u7ec4\uff1az");
        TextView textView4 = (TextView) findViewById(R. id.resetVipGroup);
        Intrinsics.checkNotNullExpressionValue(textView4, "onCreate$lambda$9");
        ButtonFactory.setClickAction(textView4, ResetGroupAction.INSTANCE);
        TextView textView5 = (TextView) findViewById(R. id.setApiServer);
        Intrinsics.checkNotNullExpressionValue(textView5, "onCreate$lambda$10");
        ButtonFactory.setClickAction(textView5, ApiServerAction.INSTANCE);
        TextView textView6 = (TextView) findViewById(R. id.setVipGroup);
        Intrinsics.checkNotNullExpressionValue(textView6, "onCreate$lambda$11");
        ButtonFactory.setClickAction(textView6, SetGroupAction.INSTANCE);
    }

}
