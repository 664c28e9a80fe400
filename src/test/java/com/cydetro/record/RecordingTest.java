/*
 * Robolectric tests that record through the real home activity, AudioService and recorder, with
 * every AudioRecord reading from ToneMicrophone. They check the saved WAV file, the stored record
 * with the sentences the speech server returned, and the gates before recording: permission,
 * quota, VIP and picture-in-picture. A typical test runs tapRecord, then startRecording, which
 * waits on Recorder's engine and callback, then speak, which drives one tone and one second of
 * silence, then stop, which taps stop and waits for the saved row. Recorder, RecordState,
 * RecordSession, PlanLimits and VipManager are static and change on other threads, so tests poll
 * with await rather than idling once. tearDown destroys the activity, drops VIP and clears the
 * audio source so the next test starts clean.
 */
package com.cydetro.record;

import static com.cydetro.record.AppTestSupport.await;
import static com.cydetro.record.AppTestSupport.find;
import static com.cydetro.record.AppTestSupport.idle;
import static com.cydetro.record.AppTestSupport.root;
import static com.cydetro.record.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.Animator;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import app.audio.AudioEngine;
import app.audio.Recorder;
import app.billing2.VipManager;
import app.language.LanguageItem;
import app.recording.RecorderController;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;
import app.session.RecordSession;
import com.cydetro.record.audio.AudioService;
import com.cydetro.record.audio.dao.AudioDatabase;
import com.cydetro.record.audio.view.RecordFunctionBar;
import com.cydetro.record.audio.view.RecordingEmptyLayout;
import com.cydetro.record.audio.view.RecordingLayout;
import com.cydetro.record.audio.view.RecordingSentenceView;
import com.cydetro.record.audio.view.full.RecordingFullLayout;
import com.cydetro.record.home.HomeNavigationLayout;
import com.cydetro.record.home.RecordingBanner;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.language.TranslateLanguageLayout;
import com.cydetro.record.subscription.PayGuideActivity;
import com.cydetro.record.vip.TimeLimitedLayout;
import com.cydetro.record.widget.pip.RecordFloatLayout;
import free.talent.lect_mate.record.LectRecordBanner;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import limits.PlanLimits;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import storage.KeyValueStore;
import views.ViewUtils;
import recording.ConnectionState;
import recording.RecordState;

/** Recording from home: the WAV file, the saved record with the speech server's sentences, the gates. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    /**
     * The microphone: silence until the test lets it speak, then 1.2 s of a 440 Hz tone, then silence again;
     * 16 kHz mono 16-bit, at twice real time.
     */
    static final class ToneMicrophone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * 1.2 s at 16000 samples a second: 16000 × 12 / 10 = 19200 samples.
         */
        static final int TONE_SAMPLES = 16000 * 12 / 10;
        /**
         * Set by the test thread and read on the thread reading the microphone, hence volatile:
         * speak turns the tone on, toneSent counts tone samples sent, and silenceAfter counts
         * silent samples after the tone, which is how a test sees the stretch end.
         */
        volatile boolean speak;
        volatile int toneSent;
        volatile long silenceAfter;

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            try {
                // At 16 kHz 16-bit mono, real time is 32 bytes per ms; sleeping size / 64 ms is
                // half that, e.g. 3200 bytes (100 ms of audio) sleep 50 ms.
                Thread.sleep(size / 64);
            } catch (InterruptedException e) {
                // An interrupted read returns 0 bytes and leaves the buffer untouched.
                return 0;
            }
            // Two bytes per sample; an odd trailing byte is left as it was.
            for (int i = offset; i + 1 < offset + size; i += 2) {
                short value = 0;
                if (speak && toneSent < TONE_SAMPLES) {
                    // Amplitude 8000 of a possible 32767; the phase comes from toneSent, so the
                    // wave carries on across reads.
                    value = (short) (8000 * Math.sin(2 * Math.PI * 440 * toneSent / 16000.0));
                    toneSent++;
                } else if (speak) {
                    // Silence is counted only while speak is on, so the count starts after the
                    // tone.
                    silenceAfter++;
                }
                // Low byte first, the little-endian order of 16-bit PCM.
                data[i] = (byte) value;
                data[i + 1] = (byte) (value >> 8);
            }
            // Every read reports the whole buffer filled.
            return size;
        }
    }

    /**
     * JUnit builds a new instance per test, so each test gets its own counters.
     */
    private final ToneMicrophone microphone = new ToneMicrophone();
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every AudioRecord the app creates reads from this test's microphone.
        ShadowAudioRecord.setSourceProvider(record -> microphone);
    }

    @After
    public void tearDown() throws Exception {
        // Lifecycle runs to destroy so this activity's views and listeners end before the next
        // test.
        if (controller != null) controller.pause().stop().destroy();
        // Removes the VIP entry only if vip() ran in this test.
        if (vip != null) AppTestSupport.server().vipUntil.remove(vip);
        VipManager.setVip(false);
        ShadowAudioRecord.clearSource();
    }

    private String vip;

    /** The stand-in server has this device as VIP for a day (the device id the app sends as imei). */
    private void vip() throws Exception {
        com.tencent.mmkv.MMKV.initialize(app);
        vip = device.DeviceInfo.INSTANCE.getImei();
        // VIP until 24 hours from now, in ms.
        AppTestSupport.server().vipUntil.put(vip, System.currentTimeMillis() + 24L * 3600 * 1000);
    }

    private MainActivity start() throws Exception {
        // Kept so tearDown can take the activity down.
        controller = AppTestSupport.startHome();
        return controller.get();
    }

    /** Taps the record button in the middle of home's bottom bar, as the user starts a recording. */
    private static void tapRecord(MainActivity activity) {
        HomeNavigationLayout bar = find(root(activity), HomeNavigationLayout.class).get(0);
        bar.centerIcon.performClick();
        idle(1);
    }

    private static View stopButton(RecordFunctionBar bar) throws Exception {
        // stopIcon is private, so it is read by reflection.
        return privateView(RecordFunctionBar.class, bar, "stopIcon");
    }

    private static View privateView(Class<?> type, Object owner, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (View) field.get(owner);
    }

    /** Starts a recording from home with the microphone allowed and waits until the microphone is read and streamed. */
    private RecordingLayout startRecording(MainActivity activity) throws Exception {
        tapRecord(activity);
        // A recording is under way only once the engine exists, is recording and the speech
        // callback is set; tests tap stop or speak only after that.
        await(() -> Recorder.engine != null && Recorder.engine.recording && Recorder.callback != null, 10);
        return find(root(activity), RecordingLayout.class).get(0);
    }

    private static List<Subtitle> records() {
        return AudioDatabase.INSTANCE.audioDao().list();
    }

    /** The record stored last. */
    private static Subtitle newest() {
        Subtitle newest = null;
        // The highest sortOrder is the row inserted last.
        for (Subtitle record : records()) if (newest == null || record.sortOrder > newest.sortOrder) newest = record;
        return newest;
    }

    /** Taps stop, as the user ends a recording, and waits until the record is saved with its length and the page left. */
    private static Subtitle stop(RecordingLayout page) throws Exception {
        // Captured before stop so the saved row can be matched to this session's record.
        Subtitle running = RecordSession.current;
        await(() -> Recorder.engine.duration > 0, 10); // a record of no length is not saved with one
        stopButton(page.functionBar).performClick();
        await(() -> {
            Subtitle saved = newest();
            // Both must hold: the row is this session's and has a duration above zero.
            return saved != null && saved.sortOrder == running.sortOrder && saved.duration > 0;
        }, 10);
        await(() -> !page.isAttachedToWindow(), 10); // the page leaves once the record is saved
        return newest();
    }

    /** The microphone plays its tone once more; waits until a second of silence after it has ended the stretch. */
    private void speak() throws Exception {
        // Reset first, so the wait below sees only this stretch.
        microphone.toneSent = 0;
        microphone.silenceAfter = 0;
        microphone.speak = true;
        // More than 16000 silent samples is over a second of silence after the tone.
        await(() -> microphone.silenceAfter > 16000, 10);
    }

    /** How many of the running record's sentences on the page are final (type 0). */
    private static int finals() {
        List<SentenceEntity> list = RecordState.sentenceList.getValue();
        int n = 0;
        // Type 0 counts as final; any other type is left out of the count.
        for (int i = 0; list != null && i < list.size(); i++) if (list.get(i).type == 0) n++;
        return n;
    }

    /** Taps the translate button and picks Spanish in the sheet, as a VIP user turns the live translation on. */
    private static void translateToSpanish(RecordingLayout page) {
        page.functionBar.translateIcon.performClick();
        idle(1);
        TranslateLanguageLayout sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TranslateLanguageLayout.class).get(0);
        LanguageItem spanish = null;
        for (LanguageItem item : sheet.languages) if (spanish == null && item.languageId.equals("es")) spanish = item;
        // Scrolls Spanish into view so its row is bound and can be found by its text.
        sheet.languageList.scrollToPosition(java.util.Arrays.asList(sheet.languages).indexOf(spanish));
        idle(1);
        text(sheet, spanish.displayName).performClick();
        idle(1);
    }

    @Test
    public void recordingFromHomeSavesAWavRecordWithTheServersSentences() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        int before = records().size();
        tapRecord(activity);

        RecordingLayout page = find(root(activity), RecordingLayout.class).get(0);
        // With the permission already granted, the tap starts AudioService at once.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AudioService.class.getName(), service.getComponent().getClassName());
        await(() -> Recorder.callback != null, 10); // the speech socket takes the audio
        microphone.speak = true;
        await(() -> microphone.silenceAfter > 16000, 10);
        // Waits until the first sentence shown is final (type 0).
        await(() -> {
            List<SentenceEntity> list = RecordState.sentenceList.getValue();
            return list != null && !list.isEmpty() && list.get(0).type == 0;
        }, 10);

        Subtitle record = stop(page);
        assertEquals(before + 1, records().size());
        // The default name plus sortOrder − 1, e.g. row 5 is named with " 4".
        assertEquals(app.getString(R.string.default_record_name) + " " + (record.sortOrder - 1), record.author);
        assertEquals(1, record.sentences.size());
        SentenceEntity heard = record.sentences.get(0);
        // The server's sentence reports what it heard: about 1.2 s of voice near 440 Hz.
        assertTrue(heard.getSentence(), heard.getSentence().matches("Sentence 1: 1\\.[0-9] s of voice near 4[0-9][0-9] Hz\\."));
        // End minus getBackground must be within 100 ms of the 1200 ms tone.
        assertTrue(heard.toString(), Math.abs(heard.getEnd() - heard.getBackground() - 1200) <= 100);
        // Usage counts whole seconds rounded up: 2400 ms gives (2400 + 999) / 1000 = 3.
        assertEquals((record.duration + 999) / 1000, PlanLimits.usedSeconds());

        File wav = new File(record.displayName);
        byte[] bytes = Files.readAllBytes(wav.toPath());
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        // The RIFF size at offset 4 is the file length minus 8.
        assertEquals(bytes.length - 8, header.getInt(4));
        assertEquals("WAVE", new String(bytes, 8, 4, "US-ASCII"));
        // Sample rate at offset 24.
        assertEquals(16000, header.getInt(24));
        assertEquals("data", new String(bytes, 36, 4, "US-ASCII"));
        // The data size at offset 40 is the file length minus 44, so the header is 44 bytes.
        assertEquals(bytes.length - 44, header.getInt(40));
        // 16 kHz mono 16-bit is 32000 bytes a second, so 64000 data bytes give 2000 ms.
        assertEquals(record.duration, (bytes.length - 44) * 1000L / 32000);
        // The recording page is gone once the record is saved.
        assertEquals(0, find(root(activity), RecordingLayout.class).size());
    }

    @Test
    public void refusedPermissionLeavesNoRecord() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        int before = records().size();
        tapRecord(activity);

        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer the permission request, so the denial is delivered to the
        // activity by hand.
        activity.onRequestPermissionsResult(228, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        idle(1);

        // A refusal saves nothing and leaves no recording page.
        assertEquals(before, records().size());
        assertEquals(0, find(root(activity), RecordingLayout.class).size());
    }

    @Test
    public void usedUpQuotaShowsTheTimeLimitSheetInstead() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        // The total limit times 60 in seconds is added as used, so nothing remains.
        PlanLimits.addUsage(PlanLimits.getTotalLimit() * 60);
        int before = records().size();
        tapRecord(activity);

        // The time-limit dialog shows in place of the recording page.
        assertTrue(activity.getTimeLimitedDialog().isShowing());
        assertEquals(1, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TimeLimitedLayout.class).size());
        assertEquals(0, find(root(activity), RecordingLayout.class).size());
        assertEquals(before, records().size());
    }

    @Test
    public void translateWithoutVipOpensThePayGuide() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        RecordingLayout page = startRecording(activity);
        // Drains every activity start queued so far, so the next read is the one caused by the
        // translate tap.
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        assertEquals(View.VISIBLE, page.functionBar.translateIcon.getVisibility());
        page.functionBar.translateIcon.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PayGuideActivity.class.getName(), next.getComponent().getClassName());
        stop(page);
    }

    @Test
    public void zoomInShowsTheFullTranscriptWhoseFontSizeIsKept() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        RecordingLayout page = startRecording(activity);

        // headerImage is private; tapping it swaps the recording page for the full transcript.
        privateView(RecordingLayout.class, page, "headerImage").performClick();
        idle(1);
        RecordingFullLayout full = find(root(activity), RecordingFullLayout.class).get(0);
        assertEquals(0, find(root(activity), RecordingLayout.class).size());
        full.actionIcon.performClick();
        // The action icon adds the font size bar as a direct child of the full layout.
        assertEquals(full, full.fontSizeBar.getParent());
        full.fontSizeBar.seekBar.setProgress(0);
        // Progress 0 maps to a font size of 21 and 100 to 40.
        assertEquals(21f, full.adapter.fontSize, 0.01f);
        full.fontSizeBar.seekBar.setProgress(100);
        assertEquals(40f, full.adapter.fontSize, 0.01f);
        // Progress is saved under full_text_size_progress.
        assertEquals(100, KeyValueStore.getInt("full_text_size_progress", 0));
        // A new full layout reads the saved progress, so the size 40 carries over.
        assertEquals(40f, new RecordingFullLayout(activity).adapter.fontSize, 0.01f);

        // The title icon brings back the same recording page instance.
        full.titleIcon.performClick();
        idle(1);
        assertEquals(page, find(root(activity), RecordingLayout.class).get(0));
        stop(page);
    }

    @Test
    public void pictureInPictureButtonShowsTheFloatOrTheToast() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        RecordingLayout page = startRecording(activity);
        // backIcon is the picture-in-picture button, read by reflection.
        View pip = privateView(RecordFunctionBar.class, page.functionBar, "backIcon");

        pip.performClick();
        // Without the system feature the button only shows the not-supported toast.
        assertEquals(app.getString(R.string.pip_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isInPictureInPictureMode());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        pip.performClick();
        idle(1);
        assertTrue(activity.isInPictureInPictureMode());
        // What the system calls then (Robolectric does not): the float layout takes the screen.
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        idle(1);
        assertEquals(1, find(activity.getWindow().getDecorView(), RecordFloatLayout.class).size());
        activity.onPictureInPictureModeChanged(false, activity.getResources().getConfiguration());
        idle(1);
        // Leaving picture-in-picture brings back the same recording page.
        assertEquals(page, find(root(activity), RecordingLayout.class).get(0));
        stop(page);
    }

    @Test
    public void pauseAndResumeStopAndRestartTheMicrophone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        RecordingLayout page = startRecording(activity);
        // The same engine instance is checked across pause and resume.
        AudioEngine engine = Recorder.engine;

        page.functionBar.pauseIcon.performClick();
        await(() -> !engine.recording, 5);
        assertEquals(Boolean.FALSE, RecorderController.isRecording.getValue());
        Thread.sleep(200);
        long paused = engine.duration;
        Thread.sleep(500);
        // Sampled 200 ms after stopping, then again 500 ms later; a running engine would have
        // moved on in that time.
        assertEquals(paused, engine.duration);

        page.functionBar.pauseIcon.performClick();
        // Resume restarts the same engine, and its duration grows past the paused value.
        await(() -> engine.recording && engine.duration > paused, 5);
        assertEquals(Boolean.TRUE, RecorderController.isRecording.getValue());
        stop(page);
    }

    /** A VIP user records with the live translation to Spanish on and speaks one stretch. */
    private RecordingLayout recordTranslatingToSpanish() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        vip();
        MainActivity activity = start();
        // VIP status comes from the server asynchronously, so recording waits until it is set.
        await(VipManager::isVip, 10);
        RecordingLayout page = startRecording(activity);
        translateToSpanish(page);
        speak();
        return page;
    }

    @Test
    public void liveTranslationShowsEachSentenceWithItsTranslationAndSavesIt() throws Exception {
        RecordingLayout page = recordTranslatingToSpanish();
        // A second stretch, so two sentence rows must show with translations.
        speak();
        await(() -> {
            List<RecordingSentenceView> rows = find(page, RecordingSentenceView.class);
            return rows.size() == 2 && rows.get(1).translateText.getVisibility() == View.VISIBLE;
        }, 10);
        for (RecordingSentenceView row : find(page, RecordingSentenceView.class)) {
            // The expected translation is the sentence with "[es] " in front, as the server
            // returns it.
            assertEquals("[es] " + row.contentText.getText(), row.translateText.getText().toString());
        }

        Subtitle record = stop(page);
        // The record keeps the language code it was translated to.
        assertEquals("es", record.translation);
        assertEquals(2, record.sentences.size());
        for (SentenceEntity sentence : record.sentences) {
            assertEquals("[es] " + sentence.getSentence(), sentence.getTranslation());
        }
    }

    @Test
    public void turningTheTranslationOffKeepsTheTranscription() throws Exception {
        RecordingLayout page = recordTranslatingToSpanish();
        await(() -> finals() == 1, 10);

        page.functionBar.translateIcon.performClick();
        idle(1);
        // The tap turns off only the translation's visibility.
        assertEquals(Boolean.FALSE, RecordFunctionBar.viewModelOf(page.functionBar).translationVisible.getValue());
        speak();
        // Transcription goes on: the second stretch still becomes a final sentence.
        await(() -> finals() == 2, 10);
        Subtitle record = stop(page);
        assertEquals(2, record.sentences.size());
    }

    @Test
    public void pausingFinishesTheOpenSentenceAndAddsNone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        RecordingLayout page = startRecording(activity);
        microphone.speak = true;
        // Paused midway through the tone, once more than 9600 of its 19200 samples are sent.
        await(() -> microphone.toneSent > ToneMicrophone.TONE_SAMPLES / 2, 10);

        page.functionBar.pauseIcon.performClick(); // pause while the tone goes on
        microphone.speak = false;
        // The pause finishes the open sentence as one final.
        await(() -> finals() == 1, 10);
        page.functionBar.pauseIcon.performClick();
        // Resume, then wait for the speech connection before pausing again.
        await(() -> RecordState.state.getValue() == ConnectionState.CONNECTED, 10);
        // This pause comes during silence and must add no sentence.
        page.functionBar.pauseIcon.performClick(); // pause in silence
        Thread.sleep(1000);
        idle(1);
        Subtitle record = stop(page);
        // The list goes in the message, so a failure shows what was saved.
        assertEquals(record.sentences.toString(), 1, record.sentences.size());
        assertEquals(0, record.sentences.get(0).type);
    }

    @Test
    public void aSecondRecordingsFullTranscriptHoldsOnlyItsOwnSentences() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        RecordingLayout first = startRecording(activity);
        speak();
        await(() -> finals() == 1, 10);
        stop(first);

        RecordingLayout second = startRecording(activity);
        privateView(RecordingLayout.class, second, "headerImage").performClick();
        idle(1);
        RecordingFullLayout full = find(root(activity), RecordingFullLayout.class).get(0);
        // None of the first recording's sentences may appear.
        assertEquals(0, full.adapter.getItemCount());
        full.titleIcon.performClick();
        idle(1);
        stop(second);
    }

    @Test
    public void theLastSecondsOfQuotaEndTheRecordingInSeconds() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        int total = PlanLimits.getTotalLimit() * 60;
        // Leaves 2 s of quota.
        PlanLimits.addUsage(total - 2);
        RecordingLayout page = startRecording(activity);

        // The recorder stops on its own once the quota runs out.
        await(() -> !Recorder.engine.recording, 10);
        assertEquals(Boolean.FALSE, RecorderController.isRecording.getValue());
        Subtitle record = stop(page);
        assertTrue(record.duration < 4000);
        // Usage grows by the record's rounded-up seconds, e.g. 2100 ms adds 3 to total − 2, which
        // leaves nothing remaining.
        assertEquals(total - 2 + (record.duration + 999) / 1000, PlanLimits.usedSeconds());
        assertTrue(PlanLimits.getRemaining() <= 0);
    }

    @Test
    public void grantingTheMicrophoneAtThePromptStartsTheServiceAndRecords() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        tapRecord(activity);
        RecordingLayout page = find(root(activity), RecordingLayout.class).get(0);
        // The page shows on the tap, but the service waits for the permission.
        assertEquals(null, shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant is delivered by hand, as Robolectric does not answer the request.
        activity.onRequestPermissionsResult(228, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle(1);
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(AudioService.class.getName(), service.getComponent().getClassName());
        await(() -> Recorder.engine != null && Recorder.engine.recording, 10);
        stop(page);
    }

    @Test
    public void homeShowsTheLectBannerWhoseTapsOpenTheRunningRecording() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        RecordingLayout page = startRecording(activity);
        // The full button leaves for home, which then shows the banner of the running recording.
        page.getIvFull().performClick();
        idle(2);

        List<RecordingBanner> banners = find(root(activity), RecordingBanner.class);
        assertEquals(1, banners.size());
        LectRecordBanner banner = (LectRecordBanner) banners.get(0);
        assertEquals(RecordSession.current.author, banner.titleText.getText().toString());
        // The elapsed time shows as mm:ss.
        assertTrue(banner.timeText.getText().toString(), banner.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
        // Both the icon and the banner itself reopen the same page; back returns to home between
        // the two taps.
        banner.getIvIcon().performClick();
        idle(1);
        assertEquals(page, find(root(activity), RecordingLayout.class).get(0));
        activity.onBackPressed();
        idle(1);
        banner.performClick();
        idle(1);
        assertEquals(page, find(root(activity), RecordingLayout.class).get(0));
        stop(page);
    }

    @Test
    public void aSentenceWithoutTranslationAfterOneWithItTakesNoRoomForIt() throws Exception {
        MainActivity activity = start();
        RecordingSentenceView row = new RecordingSentenceView(activity);
        // First bound with a translation, then without one; the second measure must not keep room
        // from the first.
        row.bind(new SentenceEntity("Hello.", 0, 0, 1000, "[es] Hello."));
        // Exactly 1080 wide, height unbounded, so the measured height is what the content needs.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.bind(new SentenceEntity("Hello again.", 0, 2000, 3000, null));
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Only time and content count, each with its margins.
        assertEquals(ViewUtils.heightWithMargins(row.timeText) + ViewUtils.heightWithMargins(row.contentText),
                row.getMeasuredHeight());
    }

    @Test
    public void theEmptyPagesHintFadesOnlyWhileThePageIsShown() throws Exception {
        MainActivity activity = start();
        RecordingEmptyLayout empty = new RecordingEmptyLayout(activity);
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // Attaching starts the hint animation and detaching stops it, again on each attach.
        window.addView(empty);
        java.lang.reflect.Field field = RecordingEmptyLayout.class.getDeclaredField("hintAnimator");
        field.setAccessible(true);
        Animator fade = (Animator) field.get(empty);
        assertTrue(fade.isRunning());
        window.removeView(empty);
        assertTrue(!fade.isRunning());
        window.addView(empty);
        assertTrue(fade.isRunning());
        window.removeView(empty);
    }

    @Test
    public void tappingTheRecordingNotificationOpensTheApp() throws Exception {
        // create alone must already show the foreground notification.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();
        try {
            Notification shown = shadowOf(service.get()).getLastForegroundNotification();
            assertNotNull(shown.contentIntent);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            // Destroyed even when an assertion fails, so the service does not outlive the test.
            service.destroy();
        }
    }

    @Test
    public void closingTheFontSizeBarGivesItsRoomBackToTheTranscript() throws Exception {
        MainActivity activity = start();
        RecordingFullLayout full = new RecordingFullLayout(activity);
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        full.measure(width, height);
        // The list's height before the bar is ever opened.
        int listHeight = full.recyclerView.getMeasuredHeight();
        // Opens the bar, measures, closes it and measures again.
        full.actionIcon.performClick();
        full.measure(width, height);
        full.actionIcon.performClick();
        full.measure(width, height);
        assertEquals(null, full.fontSizeBar.getParent());
        // Closed, the bar is detached and the list gets back its full height.
        assertEquals(listHeight, full.recyclerView.getMeasuredHeight());
    }
}
