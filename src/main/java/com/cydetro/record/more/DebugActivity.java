/*
 * Backs a debug screen of switches and buttons for testing subscription and server behaviour.
 * onCreate looks up the label views and fills them from the current VIP state, the stored
 * use_one_penny flag and ApiClients.testMode. It then attaches listener and action objects to each
 * control. Most action objects receive this activity, while the group and server buttons share
 * singleton actions. refreshVipText reads the label saved by onCreate, so it must not run before
 * that lookup. The static launchVipGuide logs an analytics event and then opens the subscription
 * guide from the given owner.
 */
package com.cydetro.record.more;

import buttons.ButtonFactory;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import app.billing2.BannerSource;
import app.billing2.VipManager;
import app.langselect.AppUtilsKt;
import app.payment.ApiClients;
import app.recorder.ui.ClickHandler;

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

public final class DebugActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public TextView vipText;
    public TextView apiServerText;
    public TextView skuText;

    /**
     * The subs_access event is logged with the scenario's name before the owner check, so it is
     * recorded even when owner is null and no screen opens; a null scenario fails at name() before
     * logging. The screen is started from owner, with the scenario passed as the scenario extra.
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

    public final void refreshVipText() {
        TextView vipText = this.vipText;
        // vipText is assigned in onCreate; a call before that throws an uninitialized-property
        // exception naming tvVip.
        if (vipText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvVip");
            throw null;
        }
        VipManager.INSTANCE.getClass();
        // Shows the boolean from VipManager.isVip directly, for example "Vip: true".
        vipText.setText("Vip: " + VipManager.isVip());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtilsKt.lockPortraitIfPhone(this);
        setContentView(R. layout.activity_debug);
        View vipView = findViewById(R. id.tvVip);
        // Each checkNotNullExpressionValue throws if the inflated layout has no view with that id,
        // so a missing id fails here rather than at first use.
        Intrinsics.checkNotNullExpressionValue(vipView, "findViewById(R.id.tvVip)");
        this.vipText = (TextView) vipView;
        View skuView = findViewById(R. id.tvSku);
        Intrinsics.checkNotNullExpressionValue(skuView, "findViewById(R.id.tvSku)");
        this.skuText = (TextView) skuView;
        View apiServerView = findViewById(R. id.tvApiServer);
        Intrinsics.checkNotNullExpressionValue(apiServerView, "findViewById(R.id.tvApiServer)");
        this.apiServerText = (TextView) apiServerView;
        // Must come after vipText is assigned above, since refreshVipText throws while the field
        // is unset.
        refreshVipText();
        ((Toolbar) findViewById(R. id.toolbar)).setNavigationOnClickListener(new ClickHandler(this, 2));
        ((MaterialSwitch) findViewById(R. id.switchVipTest)).setOnCheckedChangeListener(new SwitchListener(this, 0));
        MaterialSwitch payTestSwitch = (MaterialSwitch) findViewById(R. id.switchVipPayTest);
        // Starts from the stored use_one_penny flag, false when nothing is stored; the listener is
        // attached after setChecked, so this initial state is not passed to it.
        payTestSwitch.setChecked(MMKV.defaultMMKV().getBoolean("use_one_penny", false));
        payTestSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));
        MaterialSwitch apiServerSwitch = (MaterialSwitch) findViewById(R. id.switchApiServer);
        // testMode is read once here and used for both the switch and the server label below.
        boolean testMode = ApiClients.testMode;
        apiServerSwitch.setChecked(testMode);
        // The SKU and server labels set next are filled once from the same stored flag and
        // testMode, so they show the state at creation; the SKU label picks one of two fixed texts
        // by that flag.
        apiServerSwitch.setOnCheckedChangeListener(new SwitchListener(this, 2));
        ((TextView) findViewById(R. id.tvSku)).setText("SKU: ".concat(MMKV.defaultMMKV().getBoolean("use_one_penny", false) ? "1\u5206\u94b1" : "正式"));
        ((TextView) findViewById(R. id.tvApiServer)).setText("测试服: " + testMode);
        View vipAButton = findViewById(R. id.btnVipA);
        Intrinsics.checkNotNullExpressionValue(vipAButton, "findViewById<TextView>(R.id.btnVipA)");
        // Each of these buttons gets an action object holding this activity, attached through
        // ButtonFactory.setClickAction.
        ButtonFactory.setClickAction(vipAButton, new VipAAction(this));
        View vipBButton = findViewById(R. id.btnVipB);
        Intrinsics.checkNotNullExpressionValue(vipBButton, "findViewById<TextView>(R.id.btnVipB)");
        ButtonFactory.setClickAction(vipBButton, new VipBAction(this));
        View vipCButton = findViewById(R. id.btnVipC);
        Intrinsics.checkNotNullExpressionValue(vipCButton, "findViewById<TextView>(R.id.btnVipC)");
        ButtonFactory.setClickAction(vipCButton, new VipCAction(this));
        View vipDButton = findViewById(R. id.btnVipD);
        Intrinsics.checkNotNullExpressionValue(vipDButton, "findViewById<TextView>(R.id.btnVipD)");
        ButtonFactory.setClickAction(vipDButton, new VipDAction(this));
        View vipEButton = findViewById(R. id.btnVipE);
        Intrinsics.checkNotNullExpressionValue(vipEButton, "findViewById<TextView>(R.id.btnVipE)");
        ButtonFactory.setClickAction(vipEButton, new VipEAction(this));
        View firstButton = findViewById(R. id.btnFirst);
        Intrinsics.checkNotNullExpressionValue(firstButton, "findViewById<TextView>(R.id.btnFirst)");
        ButtonFactory.setClickAction(firstButton, new NewUserGuideAction(this));
        View splashButton = findViewById(R. id.btnSplash);
        Intrinsics.checkNotNullExpressionValue(splashButton, "findViewById<TextView>(R.id.btnSplash)");
        ButtonFactory.setClickAction(splashButton, new SplashAction(this));
        View recallButton = findViewById(R. id.btnRecall);
        Intrinsics.checkNotNullExpressionValue(recallButton, "findViewById<TextView>(R.id.btnRecall)");
        ButtonFactory.setClickAction(recallButton, new RecallAction(this));
        ((TextView) findViewById(R. id.tv_group_all)).append(" \u5f53\u524d\u5206\u7ec4\uff1az");
        TextView resetGroupButton = (TextView) findViewById(R. id.resetVipGroup);
        Intrinsics.checkNotNullExpressionValue(resetGroupButton, "onCreate$lambda$9");
        // The group and server buttons use shared singleton actions that are not given this
        // activity.
        ButtonFactory.setClickAction(resetGroupButton, ResetGroupAction.INSTANCE);
        TextView setApiServerButton = (TextView) findViewById(R. id.setApiServer);
        Intrinsics.checkNotNullExpressionValue(setApiServerButton, "onCreate$lambda$10");
        ButtonFactory.setClickAction(setApiServerButton, ApiServerAction.INSTANCE);
        TextView setGroupButton = (TextView) findViewById(R. id.setVipGroup);
        Intrinsics.checkNotNullExpressionValue(setGroupButton, "onCreate$lambda$11");
        ButtonFactory.setClickAction(setGroupButton, SetGroupAction.INSTANCE);
    }

}
