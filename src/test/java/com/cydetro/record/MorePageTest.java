/*
 * Exercises the More page and the screens its rows open, starting every test from home with VIP
 * off. Setup notes which devices already had VIP on the server. Teardown removes any devices added
 * since, clears the offer codes and turns VIP off, so no VIP state carries from one test to the
 * next. tapMoreRow is the shared path: it opens More from home's first tool button, finds a row by
 * its label text and taps it. redeemWith builds on it for the redeem dialog, and requests() counts
 * server requests once they settle, so a test can show whether a request went out.
 */
package com.cydetro.record;

import static com.cydetro.record.AppTestSupport.await;
import static com.cydetro.record.AppTestSupport.find;
import static com.cydetro.record.AppTestSupport.idle;
import static com.cydetro.record.AppTestSupport.root;
import static com.cydetro.record.AppTestSupport.server;
import static com.cydetro.record.AppTestSupport.startHome;
import static com.cydetro.record.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.billing2.VipManager;
import app.language.LanguageItem;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.more.DebugActivity;
import com.cydetro.record.more.PrivacyActivity;
import com.cydetro.record.more.ui.AudioLanguageLayout;
import com.cydetro.record.more.ui.MoreLayout;
import com.cydetro.record.more.ui.PrivacyLayout;
import com.cydetro.record.more.ui.RedeemCodeLayout;
import com.cydetro.record.rate.RateLayout;
import com.cydetro.record.vip.VipStatusLayout;
import free.talent.lect_mate.LectHomeLayout;
import java.util.HashSet;
import java.util.Set;
import limits.PlanLimits;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import storage.KeyValueStore;

/** The More page: its rows as the user taps them from home, and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class MorePageTest {
    /**
     * Home's activity, started fresh in setup for each test.
     */
    private MainActivity activity;
    /**
     * Devices that already had a vipUntil entry before this test, kept so that teardown removes
     * only the entries this test added.
     */
    private final Set<String> vipDevices = new HashSet<>();

    @Before
    public void startWithoutVip() throws Exception {
        vipDevices.addAll(server().vipUntil.keySet());
        activity = startHome().get();
        idle(1);
        // VIP is switched off after home has started, so whatever home's start-up did to the flag
        // is overridden.
        VipManager.setVip(false);
    }

    @After
    public void forgetVipGivenHere() throws Exception {
        // retainAll drops every vipUntil key not seen in setup, such as a device granted VIP by a
        // code redeemed in this test.
        server().vipUntil.keySet().retainAll(vipDevices);
        server().offerCodes.clear();
        VipManager.setVip(false);
    }

    /** Home's More button, then the More row with that label. */
    private void tapMoreRow(int label) {
        // The first of home's tool buttons opens the More page; the check below fails early if it
        // did not.
        find(root(activity), LectHomeLayout.class).get(0).toolButtons[0].performClick();
        idle(1);
        assertFalse(find(root(activity), MoreLayout.class).isEmpty());
        // Rows are found by their visible text, so changing a label string changes which row is
        // tapped.
        TextView row = text(root(activity), activity.getString(label));
        assertNotNull("More row " + activity.getString(label), row);
        row.performClick();
        idle(1);
    }

    private RedeemCodeLayout redeemWith(String code) {
        tapMoreRow(R.string.redeem_code);
        // The redeem form lives in a dialog, so it is found in the latest dialog's decor view.
        RedeemCodeLayout dialog = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RedeemCodeLayout.class).get(0);
        dialog.codeInput.setText(code);
        dialog.confirmButton.performClick(); // the submitting button (RedeemConfirmStyle)
        return dialog;
    }

    /** How many requests the stand-in has had, once the app's start-up requests are over. */
    private static int requests() throws Exception {
        // The server's MockWebServer is held in a private field named server, so it is read by
        // reflection to get its request count.
        java.lang.reflect.Field field = standin.StandInServer.class.getDeclaredField("server");
        field.setAccessible(true);
        MockWebServer mock = (MockWebServer) field.get(server());
        int count;
        // Reads the count, sleeps 300 ms, runs the main looper, and repeats until two reads agree.
        // This waits out requests still in flight before the count is returned.
        do {
            count = mock.getRequestCount();
            Thread.sleep(300);
            idle(1);
        } while (count != mock.getRequestCount());
        return count;
    }

    @Test
    public void pickedAudioLanguageIsStoredAndReachesMainViewModel() {
        VipManager.setVip(true); // ItemClickHandler lets only VIP users pick a language
        tapMoreRow(R.string.audio_language);
        assertFalse(find(root(activity), AudioLanguageLayout.class).isEmpty());
        LanguageItem french = null;
        // If several items have an id starting with fr, the last one in allItems is kept.
        for (LanguageItem item : LanguageItem.allItems) if (item.languageId.startsWith("fr")) french = item;
        assertNotNull(french);
        AudioLanguageLayout page = find(root(activity), AudioLanguageLayout.class).get(0);
        // The list is scrolled to French's index first, so that its row exists on screen and can
        // be found by its display name.
        int at = java.util.Arrays.asList(page.languages).indexOf(french);
        page.list.scrollToPosition(at);
        idle(1);
        TextView row = text(page, french.displayName);
        assertNotNull(row);
        row.performClick();
        idle(1);

        // The pick must land in two places: the key-value store under audio_language and the view
        // model's current audioLanguage value.
        assertEquals(french.languageId, KeyValueStore.getString("audio_language", ""));
        assertEquals(french, activity.getViewModel().audioLanguage.getValue());
        assertTrue("back to the More page", find(root(activity), AudioLanguageLayout.class).isEmpty());
    }

    @Test
    public void languagePickWithoutVipIsRefused() {
        // The stored language before the tap is the baseline; without VIP it must stay unchanged.
        String before = KeyValueStore.getString("audio_language", "");
        tapMoreRow(R.string.audio_language);
        AudioLanguageLayout page = find(root(activity), AudioLanguageLayout.class).get(0);
        LanguageItem first = null;
        // Takes the first listed item that is neither the "null" id nor the current language, so a
        // refused pick shows up as no change.
        for (LanguageItem item : page.languages) if (first == null && !item.languageId.equals("null") && !item.languageId.equals(before)) first = item;
        text(page, first.displayName).performClick();
        idle(1);
        // The refusal shows the sentence_limit_exceed toast and leaves the language page open.
        assertEquals(activity.getString(R.string.sentence_limit_exceed), ShadowToast.getTextOfLatestToast());
        assertEquals(before, KeyValueStore.getString("audio_language", ""));
        assertFalse(find(root(activity), AudioLanguageLayout.class).isEmpty());
    }

    @Test
    public void emptyRedeemCodeShowsToastAndCallsNoServer() throws Exception {
        // The count is taken once start-up traffic has settled, so an equal count afterwards shows
        // that the blank code never reached the server.
        int sent = requests();
        redeemWith("   ");
        idle(2);
        assertEquals(activity.getString(R.string.no_name_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requests());
    }

    @Test
    public void codeTheServerRejectsLeavesVipOff() throws Exception {
        int sent = requests();
        redeemWith("NOT-A-CODE");
        String failed = activity.getString(R.string.me_redeem_failed);
        // The failure toast appears only after the server answers, so it is awaited; requests()
        // then shows that a request did go out.
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10);
        assertTrue(requests() > sent);
        assertFalse(VipManager.isVip());
    }

    @Test
    public void codeTheServerAcceptsTurnsVipOn() throws Exception {
        // Registering the code on the server is what makes it accepted; teardown clears offerCodes
        // again.
        server().offerCodes.add("SPRING-2024");
        redeemWith("SPRING-2024");
        await(VipManager::isVip, 10);
        assertEquals(activity.getString(R.string.me_redeem_success), ShadowToast.getTextOfLatestToast());
        assertFalse("a code is good once", server().offerCodes.contains("SPRING-2024"));
    }

    @Test
    public void shareRowSendsChooserWithStoreLink() {
        tapMoreRow(R.string.share_app);
        // The share row starts a chooser that wraps a send intent, read back from the shadow. Its
        // text must carry the store address built from this app's package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    /** The row after "Redeem code" opens the rating panel; its close button closes it. */
    @Test
    public void rateRowOpensTheRatingPanelAndItsCloseButtonClosesIt() {
        tapMoreRow(R.string.rate_app);
        // The rating panel is a dialog, and its close button must dismiss that same dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RateLayout panel = find(dialog.getWindow().getDecorView(), RateLayout.class).get(0);
        panel.closeButton.performClick();
        idle(1);
        assertFalse(dialog.isShowing());
    }

    /** The More page's plan card names the plan the user has, and its minutes, as VIP changes. */
    @Test
    public void thePlanCardFollowsVip() {
        // More is opened directly, without tapMoreRow, because only the plan card is needed, not a
        // row.
        find(root(activity), LectHomeLayout.class).get(0).toolButtons[0].performClick();
        idle(1);
        VipStatusLayout card = find(root(activity), VipStatusLayout.class).get(0);
        assertNotNull(text(card, activity.getString(R.string.vip_status_plan)));
        // The card is already shown, so turning VIP on must update it in place: the pro plan
        // string, the total from PlanLimits, and a gone choose-plan button.
        VipManager.setVip(true);
        idle(1);
        assertNotNull(text(card, activity.getString(R.string.vip_status_plan_pro)));
        assertEquals(activity.getString(R.string.vip_status_total, PlanLimits.getTotalLimit()), card.totalText.getText().toString());
        assertEquals(View.GONE, card.getBtnChoosePlan().getVisibility());
    }

    @Test
    public void privacyActivityWithTermsTypeLoadsTermsUrl() {
        // The URL_TYPE extra TERM makes the page load the terms address as soon as it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("URL_TYPE", "TERM");
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        idle(1);
        WebView web = find(root(privacy), WebView.class).get(0);
        assertEquals(privacy.getString(R.string.url_term_of_use), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void privacyPageTabsSitOnTheirPillAndTermsLoadsTheTerms() {
        // Started with no extra, the privacy tab must sit at the pill's left edge, and the terms
        // tab must still fit within the page width.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        idle(1);
        PrivacyLayout page = find(root(privacy), PrivacyLayout.class).get(0);
        assertEquals(page.tabPill.getLeft(), page.privacyTab.getLeft());
        assertTrue(page.termTab.getRight() <= page.getWidth());
        page.termTab.performClick();
        assertEquals(privacy.getString(R.string.url_term_of_use), shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void debugVipSwitchCannotGrantVip() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ((CompoundButton) debug.findViewById(R.id.switchVipTest)).setChecked(true);
        idle(1);
        assertFalse(VipManager.isVip());
        assertEquals("Vip: false", ((TextView) debug.findViewById(R.id.tvVip)).getText().toString());
    }
}
