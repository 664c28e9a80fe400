/*
 * Drives MainActivity end to end with a generated WAV. The file is written to the cache directory
 * and shared into the running activity as an ACTION_SEND intent. The English row is chosen in the
 * language sheet, and the test waits for the upload's answer to appear as a record in
 * AudioDatabase and on the home list. Other tests stop the server to get the network-error toast,
 * use up the PlanLimits quota so the time-limit sheet shows instead of the picker, and check that
 * one transcription is charged to the quota.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;
import com.cydetro.record.audio.dao.AudioDatabase;
import com.cydetro.record.audio.view.RecordItemView;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.utils.LangSelectLayout;
import com.cydetro.record.vip.TimeLimitedLayout;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import limits.PlanLimits;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import standin.StandInServer;

/**
 * Transcribing a shared audio file: the share reaches MainActivity, the language picker, the
 * upload to the transcription server through AudioApi and its interceptors, and the new record.
 */
@RunWith(RobolectricTestRunner.class)
public class TranscribeTest {

    /**
     * Sample rate in Hz, used both in the WAV header and to turn milliseconds into sample indexes.
     */
    private static final int RATE = 16000;

    /**
     * A 16 kHz mono 16-bit WAV of 4 s: silence, a 440 Hz tone from 0.5 s to 1.5 s, silence, a 300 Hz
     * tone from 2.3 s to 3.5 s, silence.
     */
    private static Uri twoToneWav() throws Exception {
        // 4 s at 16000 samples per second gives 64000 samples, all silent (zero) until the tones
        // are written.
        short[] pcm = new short[RATE * 4];
        tone(pcm, 500, 1500, 440);
        tone(pcm, 2300, 3500, 300);
        // The 44-byte header is the standard PCM WAV header, and each 16-bit sample adds 2 bytes:
        // 44 + 128000 bytes in all, little-endian as RIFF requires.
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own field: the 36 remaining header bytes plus
        // the data, so 36 + 128000.
        b.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVE".getBytes());
        // The fmt chunk has a 16-byte body: format 1 (PCM), 1 channel, 16000 Hz, byte rate 16000 ×
        // 2 = 32000, block align 2 and 16 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE)
                .putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        // The data chunk length counts the sample bytes only, 128000.
        b.put("data".getBytes()).putInt(pcm.length * 2);
        for (short s : pcm) b.putShort(s);
        // The later lookup finds the record by the author "two tones", which is this file name
        // without its extension.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two tones.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        Uri uri = Uri.fromFile(file);
        // Robolectric has no media decoder: the length the platform would read from the file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        return uri;
    }

    private static void tone(short[] pcm, int fromMs, int toMs, int hz) {
        // Milliseconds map to sample indexes as ms × 16000 / 1000, so 500 to 1500 ms fills indexes
        // 8000 through 23999; the end index is exclusive.
        for (int i = fromMs * RATE / 1000; i < toMs * RATE / 1000; i++) {
            // An amplitude of 8000 stays well inside the short range, so there is no clipping. The
            // phase is taken from i / RATE, so it runs on from sample 0 rather than restarting
            // where the tone begins.
            pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * hz * i / RATE));
        }
    }

    /** Shares the file to the running MainActivity, as another app's share sheet does (singleTop). */
    private static void share(ActivityController<MainActivity> home, Uri uri) {
        // newIntent delivers the share to the activity already running, as a singleTop launch
        // does, instead of building a second instance.
        home.newIntent(new Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, uri));
        idle(1);
    }

    /** The sheet showing now, or null. */
    private static <T extends android.view.View> T inLatestSheet(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null rather than a stale view when the latest dialog has been dismissed, so
        // callers can also assert that a sheet is absent.
        if (dialog == null || !dialog.isShowing()) return null;
        List<T> views = find(dialog.getWindow().getDecorView(), type);
        return views.isEmpty() ? null : views.get(0);
    }

    /** In the picker: taps the English row, then the confirm text under the list. */
    private static void pickEnglish() {
        LangSelectLayout picker = inLatestSheet(LangSelectLayout.class);
        assertNotNull("the language picker shows", picker);
        text(picker, "English (English)").performClick();
        // Confirming is a separate tap on the picker's hintText, made after the English row is
        // selected.
        picker.hintText.performClick();
    }

    private static List<Subtitle> records() {
        return AudioDatabase.INSTANCE.audioDao().list();
    }

    @Test
    public void sharedWavBecomesRecordWithOneSentencePerVoicedStretch() throws Exception {
        ActivityController<MainActivity> home = startHome();
        idle(1);
        // Counting first makes the later check relative, so records that already exist don't
        // affect it.
        int before = records().size();
        share(home, twoToneWav());
        pickEnglish();

        // The stand-in finds the stretches in the upload's file part, so this holds only when the interceptors
        // (ApiCacheInterceptor, CommonParamsInterceptor) pass the multipart audio on whole and leave every
        // response readable for Retrofit after logging it.
        await(() -> records().size() == before + 1 && records().stream().anyMatch(r -> r.remark == null
                && r.sentences != null && r.sentences.size() == 2), 20);
        // The record is picked by author rather than by its position in the list.
        Subtitle record = records().stream().filter(r -> "two tones".equals(r.author)).findFirst().get();
        // title holds the chosen language's code, so picking the English row gives "en".
        assertEquals("en", record.title);
        // The duration is the 4000 ms that the registered metadata reports for the file.
        assertEquals(4000L, record.duration);
        // A sentence keeps its start in background and its end in end (ms).
        SentenceEntity first = record.sentences.get(0), second = record.sentences.get(1);
        // The sentence bounds match the tone windows written in twoToneWav exactly: 500–1500 ms
        // and 2300–3500 ms.
        assertEquals(500, first.getBackground());
        assertEquals(1500, first.getEnd());
        assertEquals(2300, second.getBackground());
        assertEquals(3500, second.getEnd());
        // The picker keeps the choice for the next file.
        assertEquals(1, MMKV.defaultMMKV().getInt("trans_language_index", 0));

        // The new record is on home, with its sentences' preview once they are saved.
        await(() -> find(root(home.get()), RecordItemView.class).stream()
                .anyMatch(row -> row.getRecord() != null && row.getRecord().sortOrder == record.sortOrder
                        && record.getPreviewText().contentEquals(row.previewText.getText())), 10);
    }

    @Test
    public void uploadWithTheServerDownGivesTheErrorToastAndNoRecord() throws Exception {
        ActivityController<MainActivity> home = startHome();
        int before = records().size();
        // With the server stopped the upload cannot connect, and the app is expected to answer
        // with the network-error toast.
        server().stop();
        try {
            share(home, twoToneWav());
            pickEnglish();
            await(() -> ShadowToast.getTextOfLatestToast() != null, 20);
            assertEquals(home.get().getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
            idle(1);
            // After one more idle pass, the failed upload must have added no record.
            assertEquals(before, records().size());
        } finally {
            // Restarting the server in finally keeps it up for later tests even when an assertion
            // fails.
            StandInServer.start();
        }
    }

    @Test
    public void aShareWithTheMonthsQuotaUsedUpShowsTheTimeLimitSheetInsteadOfThePicker() throws Exception {
        ActivityController<MainActivity> home = startHome();
        // Adding getTotalLimit() × 60 is what this test counts as using up the month's quota
        // before the share.
        PlanLimits.addUsage(PlanLimits.getTotalLimit() * 60);
        share(home, twoToneWav());
        // Both checks look only at the latest dialog, so the time-limit sheet must be the one
        // showing and the picker must not be.
        assertNotNull("the time-limit sheet shows", inLatestSheet(TimeLimitedLayout.class));
        assertEquals(null, inLatestSheet(LangSelectLayout.class));
    }

    @Test
    public void aTranscribedFileCountsAgainstTheMonthsQuota() throws Exception {
        ActivityController<MainActivity> home = startHome();
        int remaining = PlanLimits.getRemaining();
        // Usage is raised by 59 before the share; the 4-second file must then take getRemaining
        // down by exactly 1.
        PlanLimits.addUsage(59);
        share(home, twoToneWav());
        pickEnglish();
        // Waiting for any drop first keeps the exact check below from running before the upload's
        // usage has been recorded.
        await(() -> PlanLimits.getRemaining() < remaining, 20);
        assertEquals(remaining - 1, PlanLimits.getRemaining());
    }
}
