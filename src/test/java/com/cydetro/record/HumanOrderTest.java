/*
 * Drives the human-transcription order flow under Robolectric against the server returned by
 * server(). englishRecord saves a record through the repository. openOrderPage reaches the order
 * page from home the way a user would and waits for the price text. submit and agreeAndSubmit then
 * fill the form and the agreement card that opens in a dialog. Each test checks the page or the
 * server's humanOrders list against values the server itself computes. The failure test stops the
 * server and restarts it in a finally block, so the tests after it still find one running.
 */
package com.cydetro.record;

import static com.cydetro.record.AppTestSupport.await;
import static com.cydetro.record.AppTestSupport.find;
import static com.cydetro.record.AppTestSupport.idle;
import static com.cydetro.record.AppTestSupport.root;
import static com.cydetro.record.AppTestSupport.server;
import static com.cydetro.record.AppTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.sentence.RepositoryFactory;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;
import com.cydetro.record.audio.view.RecordItemView;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.human.HumanTranscriptionActivity;
import com.cydetro.record.human.HumanTranscriptionLayout;
import com.cydetro.record.human.SubmitSuccessLayout;
import com.cydetro.record.play.AudioPlayLayout;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/**
 * Ordering a human transcription: from an English record's detail page to the order page, its price
 * estimate from the web server, and the order it creates.
 */
@RunWith(RobolectricTestRunner.class)
public class HumanOrderTest {

    /** An English record of 90 s with its audio file and two sentences, saved as the app saves one. */
    private static Subtitle englishRecord() {
        // The record is built by hand with a 90 000 ms duration, which is the value the price
        // estimate and the created order are later checked against.
        Subtitle record = new Subtitle();
        record.title = "en";
        record.author = "Harbour lecture";
        record.duration = 90_000L;
        // Only the path is set here, under the app's files directory; this method writes no file
        // there.
        record.displayName = RuntimeEnvironment.getApplication().getFilesDir() + "/harbour.wav";
        record.sentences = new ArrayList<>();
        record.sentences.add(new SentenceEntity("Ships come in at dawn.", 0, 0, 40_000, null));
        record.sentences.add(new SentenceEntity("They leave at dusk.", 0, 45_000, 90_000, null));
        // insert's return value becomes sortOrder, the id that the home row lookup and the started
        // intent's "id" extra are both matched against.
        record.sortOrder = RepositoryFactory.create(RuntimeEnvironment.getApplication()).insert(record);
        return record;
    }

    /**
     * On home, opens the record's detail page and taps its expert-transcription banner; the page the banner
     * starts is then started as the system would start it, and its estimate awaited.
     */
    private static HumanTranscriptionActivity openOrderPage(Subtitle record) throws Exception {
        // Home lists records without blocking, so the test polls (limit 10) until the row for this
        // sortOrder exists before it taps it.
        ActivityController<MainActivity> home = startHome();
        idle(1);
        await(() -> row(home.get(), record) != null, 10);
        row(home.get(), record).performClick();
        idle(4);
        // The detail page opens inside home's own view tree rather than as a new activity, so it
        // is found under home's root.
        AudioPlayLayout detail = find(root(home.get()), AudioPlayLayout.class).get(0);
        assertTrue("the banner shows for an English record", detail.humanGuide.isShown());
        detail.humanGuide.btnCheck.performClick();

        // Robolectric records the intent but does not start the activity. The intent is read from
        // the shadow, checked, and then built and set up by hand with that same intent.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(HumanTranscriptionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(record.sortOrder, started.getLongExtra("id", -1));
        HumanTranscriptionActivity page = Robolectric.buildActivity(HumanTranscriptionActivity.class, started).setup().get();
        // The price text is filled only once the estimate arrives from the server, so a non-empty
        // label shows that the page is ready to be checked.
        await(() -> layout(page).getPriceDetailLabel().getText().length() > 0, 10);
        return page;
    }

    /**
     * Returns the home row whose record has this sortOrder, or null while the list has not shown
     * it yet; rows that have no record are skipped.
     */
    private static RecordItemView row(MainActivity home, Subtitle record) {
        for (RecordItemView row : find(root(home), RecordItemView.class)) {
            if (row.getRecord() != null && row.getRecord().sortOrder == record.sortOrder) return row;
        }
        return null;
    }

    private static HumanTranscriptionLayout layout(HumanTranscriptionActivity page) {
        // Takes the first HumanTranscriptionLayout under the page's root; get(0) throws if there
        // is none.
        return find(root(page), HumanTranscriptionLayout.class).get(0);
    }

    /** Types the email into the form and taps submit, as the user does; returns the agreement card it shows. */
    private static SubmitSuccessLayout submit(HumanTranscriptionActivity page, String email) {
        HumanTranscriptionLayout form = layout(page);
        form.getInputField().setText(email);
        // idle runs queued main-looper work so that the typed email has been processed before the
        // button's enabled state is read.
        idle(1);
        assertTrue("submit is enabled once the email is valid", form.getSubmitButton().isEnabled());
        form.getSubmitButton().performClick();
        idle(1);
        // The agreement card is shown in a dialog, so it is looked up in the latest dialog's decor
        // view rather than under the page.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SubmitSuccessLayout.class).get(0);
    }

    /** On the agreement card: agrees to the terms and submits. */
    private static void agreeAndSubmit(SubmitSuccessLayout card) {
        // The order matters: the card's submit button stays disabled until the agree box is
        // checked.
        card.cbAgree.performClick();
        card.btnSubmit.performClick();
    }

    @Test
    public void theEstimateForA90sRecordShowsThePriceTheServerComputes() throws Exception {
        Subtitle record = englishRecord();
        HumanTranscriptionActivity page = openOrderPage(record);
        HumanTranscriptionLayout form = layout(page);
        // The expected figures come from the server's own estimate for 90 000 ms, so no price is
        // fixed in the test.
        Map<String, Object> estimate = StandInServer.priceEstimate(90_000L);

        assertEquals("Harbour lecture", form.getLabels()[1].getText().toString());
        String detail = form.getPriceDetailLabel().getText().toString();
        // Prices use Locale.US and two decimals. For example, a price of 12.5 must open the detail
        // text as "$12.50" followed by a newline.
        assertTrue(detail, detail.startsWith(String.format(Locale.US, "$%.2f\n", (Double) estimate.get("price"))));
        assertTrue(detail, detail.contains(String.format(Locale.US, "$%.2f/", (Double) estimate.get("unitPrice"))));
        assertTrue(detail, detail.contains(page.getString(R.string.human_minimum_price,
                String.format(Locale.US, "%.2f", (Double) estimate.get("minimumPrice")))));
        // The process duration from the estimate is passed through the human_process_duration
        // string and must end the price label.
        assertTrue(form.getPriceLabel().getText().toString().endsWith(
                page.getString(R.string.human_process_duration, estimate.get("processDuration"))));
        // Nothing typed yet: no order can go.
        assertFalse(form.getSubmitButton().isEnabled());
    }

    @Test
    public void submitCreatesOneOrderAndThePageFinishes() throws Exception {
        Subtitle record = englishRecord();
        HumanTranscriptionActivity page = openOrderPage(record);
        // The count is taken before submitting, so the check holds however many orders earlier
        // tests left on the shared server.
        int before = server().humanOrders.size();

        SubmitSuccessLayout card = submit(page, "ada@example.org");
        // The dialog is kept before agreeing so that, after submit, the test can check that this
        // same dialog has closed.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // No order goes before the terms are agreed to on the card.
        assertFalse(card.btnSubmit.isEnabled());
        // Tapping the disabled button must send nothing, so the count must still equal before.
        card.btnSubmit.performClick();
        idle(1);
        assertEquals(before, server().humanOrders.size());
        agreeAndSubmit(card);
        assertFalse("the card closes", sheet.isShowing());
        // The page finishes only after the server answers, so the test waits on isFinishing.
        await(page::isFinishing, 10);

        assertEquals(before + 1, server().humanOrders.size());
        // The new order is the entry at index before; its text must hold the typed email and a
        // duration of 90000.
        String order = server().humanOrders.get(before);
        assertTrue(order, order.contains("ada@example.org") && order.contains("\"duration\":90000"));
        assertEquals(page.getString(R.string.human_order_created), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerFailureAtSubmitShowsTheErrorAndCreatesNoOrder() throws Exception {
        Subtitle record = englishRecord();
        HumanTranscriptionActivity page = openOrderPage(record);
        int before = server().humanOrders.size();
        // With the server stopped, the order request fails; the finally block starts it again even
        // if an assertion throws.
        server().stop();
        try {
            agreeAndSubmit(submit(page, "ada@example.org"));
            await(() -> ShadowToast.getTextOfLatestToast() != null, 10);
            assertEquals(page.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
            // After the error toast the page stays open rather than finishing.
            assertFalse(page.isFinishing());
        } finally {
            StandInServer.start();
        }
        assertEquals(before, server().humanOrders.size());
    }
}
