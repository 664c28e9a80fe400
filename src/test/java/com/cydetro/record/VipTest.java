/*
 * Covers VIP state where it changes: the status check at MainActivity start against the server's
 * vipUntil map, the Alipay pay page with its orders in alipayOrders, and the Play paywall
 * VipGuideActivity, whose layout is chosen by ExperimentConfig.KEY_VERSION. PurchaseUpdateListener
 * is also tested on its own. VipManager's flag is global, so @Before sets it false and @After
 * removes this device's server grant, keeping one test's VIP from reaching the next. Tests that
 * stop the server or change PayTask.resultStatus put them back in finally for the same reason.
 */
package com.cydetro.record;

import static com.cydetro.record.AppTestSupport.await;
import static com.cydetro.record.AppTestSupport.find;
import static com.cydetro.record.AppTestSupport.idle;
import static com.cydetro.record.AppTestSupport.root;
import static com.cydetro.record.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.billing2.BannerSource;
import app.billing2.ExperimentConfig;
import app.billing2.PurchaseCallback;
import app.billing2.PurchaseUpdateListener;
import app.billing2.Sku;
import app.billing2.VipManager;
import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.subscription.PayGuideActivity;
import com.cydetro.record.subscription.VipGuideActivity;
import com.cydetro.record.subscription.ui.AbsVipLayout;
import com.cydetro.record.subscription.ui.VipLayoutA;
import com.cydetro.record.subscription.ui.VipLayoutB;
import com.cydetro.record.subscription.ui.VipLayoutC;
import com.cydetro.record.subscription.ui.VipLayoutD;
import com.cydetro.record.subscription.ui.VipLayoutE;
import device.DeviceInfo;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import storage.KeyValueStore;

/** VIP status at start, the Alipay pay page and the Play paywalls. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void notVip() throws Exception {
        // server() runs before every test; the offline test's finally uses the same call after
        // stopping the server.
        server();
        VipManager.setVip(false);
    }

    @After
    public void forgetServerVip() throws Exception {
        // The entry is removed by the same imei the app sends, so a grant written in one test is
        // gone before the next start asks for it.
        server().vipUntil.remove(imei());
    }

    /** The device id the app sends as imei (CommonParamsInterceptor). */
    private static String imei() {
        // MMKV is initialized before the id is read, because this can run before any activity has
        // started.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        return DeviceInfo.INSTANCE.getImei();
    }

    /** MainActivity as the guide opens it (GuideStartAction), consent given; with or without the first-start mark. */
    private static ActivityController<MainActivity> start(boolean firstStart) {
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        // These two writes put the app in the state the guide leaves behind, so the start goes on
        // to MainActivity's own checks.
        com.tencent.mmkv.MMKV.defaultMMKV().putBoolean("new_user_guide", true);
        config.AppContextProvider.get().markPrivacyAgreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("IS_FIRST_START_KEY", firstStart);
        // setup runs the activity through create, start and resume; idle(2) then lets posted start
        // work run before the caller asserts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(2);
        return controller;
    }

    @Test
    public void firstStartOfNonVipOpensThePayGuide() throws Exception {
        // Clearing first makes sure the intent read below was started by this start and not by
        // earlier setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        start(true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the first start opened nothing", next);
        assertEquals(PayGuideActivity.class.getName(), next.getComponent().getClassName());
        // The pay page must be opened with the NewUserGuide scenario.
        assertEquals(BannerSource.NewUserGuide, next.getSerializableExtra("scenario"));
    }

    @Test
    public void confirmOnThePayPageWithAlipayCancelledLeavesVipOffWithTheFailureToast() throws Exception {
        // Orders are counted first, so the check below is relative to whatever the server already
        // holds.
        int orders = server().alipayOrders.size();
        PayGuideActivity page = Robolectric.buildActivity(PayGuideActivity.class).setup().get();
        TextView confirm = page.vipLayout.getBtnConfirm();
        assertNotNull(confirm);
        confirm.performClick();
        String failed = page.getString(R.string.loading_failed_string_subscription___toast);
        // PayTask.resultStatus is left as it is, and the test waits for the subscription failure
        // toast.
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10);
        assertEquals("checkout made one order", orders + 1, server().alipayOrders.size());
        // 0 is how alipayOrders records an order that has not been paid.
        assertEquals("the order is unpaid", Integer.valueOf(0), lastOrder(server()).getValue());
        assertFalse(VipManager.isVip());
        // The page must stay open; closing is what the paid path does.
        assertFalse("the page closed as paid", page.isFinishing());
    }

    /** The pay page's rule box shows the plan's price lines (AliPayLayout.getRulSpan). */
    @Test
    public void thePayPageShowsItsPriceInItsRuleBox() {
        PayGuideActivity page = Robolectric.buildActivity(PayGuideActivity.class).setup().get();
        String rules = page.vipLayout.ruleView.getText().toString();
        // Both the plan's price line and the trial hint from resources must appear in the rule
        // box.
        assertTrue(rules, rules.contains("\uffe538/") && rules.contains(page.getString(R.string.alipay_trial_hint)));
    }

    @Test
    public void alipayPaidAndTheOrderConfirmedByTheServerTurnsVipOnAndClosesThePage() throws Exception {
        StandInServer server = server();
        int orders = server.alipayOrders.size();
        // This status is what the paid path runs with; finally sets 6001 back so later tests run
        // with it.
        PayTask.resultStatus = "9000";
        try {
            PayGuideActivity page = Robolectric.buildActivity(PayGuideActivity.class).setup().get();
            page.vipLayout.getBtnConfirm().performClick();
            // The order must exist before it can be paid, because its key is only known once
            // checkout has created it.
            await(() -> server.alipayOrders.size() > orders, 10);
            // Alipay's notice of the payment reaches the payment server.
            server.payAlipayOrder(lastOrder(server).getKey());
            // Both must become true: the server's confirmation turns VIP on, and the page closes.
            await(() -> VipManager.isVip() && page.isFinishing(), 15);
        } finally {
            PayTask.resultStatus = "6001";
        }
    }

    @Test
    public void eachPaywallVersionBuildsItsLayoutWithTheLoadedPrices() throws Exception {
        // LinkedHashMap keeps the versions in insertion order, so they are tried in the order
        // written here.
        Map<String, Class<?>> layouts = new LinkedHashMap<>();
        layouts.put("V1.0.0_a", VipLayoutA.class);
        layouts.put("V1.0.0_b", VipLayoutB.class);
        layouts.put("", VipLayoutC.class);
        layouts.put("V1.0.0_d", VipLayoutD.class);
        layouts.put("V1.2.7_notrial", VipLayoutE.class);
        // Micros are the price times one million (4.99 → 4990000, 29.99 → 29990000). The periods
        // are ISO 8601 durations, for example P1M for one month and P3D for three days.
        List<Sku> skus = Arrays.asList(sku("vip_month", "$4.99", 4990000L, "P1M", "P3D"),
                sku("vip_year", "$29.99", 29990000L, "P1Y", "P7D"));
        for (Map.Entry<String, Class<?>> version : layouts.entrySet()) {
            // The version is written before each launch because the activity picks its layout when
            // it is created.
            KeyValueStore.putString(ExperimentConfig.KEY_VERSION, version.getKey());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipGuideActivity.class)
                    .putExtra("scenario", BannerSource.HomeProIcon);
            ActivityController<VipGuideActivity> controller = Robolectric.buildActivity(VipGuideActivity.class, intent).setup();
            VipGuideActivity paywall = controller.get();
            AbsVipLayout layout = paywall.currentLayout;
            // The first argument is the assertion message, so a wrong layout is reported under its
            // version string.
            assertEquals(version.getKey(), version.getValue(), layout.getClass());
            // The products are handed to the paywall directly, since no Play billing service
            // answers in Robolectric.
            paywall.onProductsLoaded(skus);
            idle(1);
            String shown = shownText(paywall);
            assertTrue(version.getKey() + " shows no loaded price: " + shown, shown.contains("$4.99") || shown.contains("$29.99"));
            if (layout instanceof VipLayoutE) {
                // 29.99 spread over 12 months is 2.499…, shown as $2.50; against 4.99 a month that
                // is about half, so the saving reads 50%.
                assertTrue("the year's price per month, and its saving: " + shown, shown.contains("$2.50/Month") && shown.contains("Save 50%"));
            }
            // The first and second SKU must keep the order of the loaded list.
            assertEquals(skus.get(0), layout.getFirstSku());
            assertEquals(skus.get(1), layout.getSecondSku());
            // Each paywall is taken down before the next version is written and launched.
            controller.pause().stop().destroy();
        }
        // Sets the stored version back so later paywalls don't open with the last version tested.
        KeyValueStore.putString(ExperimentConfig.KEY_VERSION, "");
    }

    @Test
    public void aServerThatSaysVipTurnsVipOnAtStart() throws Exception {
        // The grant runs one day past now, so the server reports VIP at this start.
        server().vipUntil.put(imei(), System.currentTimeMillis() + 24L * 3600 * 1000);
        start(false);
        await(VipManager::isVip, 10);
        // The VIP change reaches VipStateObserver, which binds the device (BindDeviceCoroutine).
        await(() -> com.tencent.mmkv.MMKV.defaultMMKV().getBoolean("DEVICE_BIND_KEY", false), 10);
    }

    @Test
    public void offlineAtStartVipIsOff() throws Exception {
        server().vipUntil.put(imei(), System.currentTimeMillis() + 24L * 3600 * 1000);
        // Both the local flag and the server's grant say VIP, and the test expects a start with
        // the server stopped to switch it off.
        VipManager.setVip(true);
        server().stop();
        try {
            start(false);
            await(() -> !VipManager.isVip(), 10);
        } finally {
            // server() is relied on to bring the server back for later tests.
            server();
        }
    }

    @Test
    public void restoreOnThePlayPaywallWithoutPlayBillingGivesTheBillingErrorToastAndLeavesVipOff() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipGuideActivity.class)
                .putExtra("scenario", BannerSource.HomeProIcon);
        VipGuideActivity paywall = Robolectric.buildActivity(VipGuideActivity.class, intent).setup().get();
        idle(1);
        // Restore is tapped with no Play billing available, which must give the billing_error
        // toast.
        paywall.currentLayout.getTvRestore().performClick();
        idle(1);
        assertEquals(paywall.getString(R.string.billing_error), ShadowToast.getTextOfLatestToast());
        assertFalse(VipManager.isVip());
        // The paywall must stay open after the failed restore.
        assertFalse(paywall.isFinishing());
    }

    /**
     * SkuDetails is built from Play's JSON form of a subscription product; Sku's first argument is
     * left null.
     */
    private static Sku sku(String id, String price, long micros, String period, String trial) throws Exception {
        return new Sku(null, new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"" + id
                + "\",\"price\":\"" + price + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\","
                + "\"subscriptionPeriod\":\"" + period + "\",\"freeTrialPeriod\":\"" + trial + "\"}"));
    }

    private static Map.Entry<String, Integer> lastOrder(StandInServer server) {
        Map.Entry<String, Integer> last = null;
        // The loop keeps overwriting last, so the final entry the map yields is returned, or null
        // when there are no orders.
        for (Map.Entry<String, Integer> order : server.alipayOrders.entrySet()) last = order;
        return last;
    }

    private static String shownText(VipGuideActivity paywall) {
        StringBuilder out = new StringBuilder();
        // Joins every TextView's text with " | " so a single contains check covers all of them.
        for (TextView view : find(root(paywall), TextView.class)) out.append(view.getText()).append(" | ");
        return out.toString();
    }

    @Test
    public void aCancelledPlayPurchaseWithNoPurchaseListReportsTheFailure() {
        // A one-element array lets the anonymous callback store the failure code where the test
        // can read it.
        String[] failure = {null};
        PurchaseCallback callback = new PurchaseCallback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onFailure(String code) {
                failure[0] = code;
            }
        };
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener((result, purchases) -> {}).enablePendingPurchases().build();
        // The case under test is a USER_CANCELED result with a null purchase list, which must
        // still reach onFailure.
        new PurchaseUpdateListener(callback, null, false, client).onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        // The failure code must be the response code written as a decimal string.
        assertEquals(String.valueOf(BillingClient.BillingResponseCode.USER_CANCELED), failure[0]);
    }
}
