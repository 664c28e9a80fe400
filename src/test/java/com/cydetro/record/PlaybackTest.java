/*
 * Robolectric tests that insert two records straight into the repository, start the home activity
 * and then drive playback, the record menu, export, copy and search through the app's real views.
 * setUp runs before every test. It clears FileProvider's root cache and every stored row, then
 * inserts Tides with three sentences and Markets with two, so ids and file paths belong to this
 * run alone. The helpers work in layers: homeRow polls until the asynchronously filled list holds
 * a record, open clicks that row, and menuFromHome long-presses it and picks an item. stored()
 * reads the DAO directly, so assertions check what was persisted rather than what a view shows.
 * The class config installs SpeedKeepingMediaPlayer for every player, so a speed the app sets can
 * be read back.
 */
package com.cydetro.record;

import static com.cydetro.record.AppTestSupport.find;
import static com.cydetro.record.AppTestSupport.idle;
import static com.cydetro.record.AppTestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import app.billing2.VipManager;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;
import com.cydetro.record.audio.dao.AudioDatabase;
import com.cydetro.record.audio.view.RecordItemView;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.play.AudioPlayBar;
import com.cydetro.record.play.AudioPlayItemLayout;
import com.cydetro.record.play.AudioPlayLayout;
import com.cydetro.record.search.SearchLayout;
import com.cydetro.record.search.SearchResultItem;
import com.cydetro.record.subscription.PayGuideActivity;
import com.cydetro.record.vip.ExportLayout;
import com.cydetro.record.vip.ExportTxtLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

/** Playing a stored record back, the record menu (rename, delete, copy, export) and search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackTest.SpeedKeepingMediaPlayer.class)
public class PlaybackTest {
    /**
     * Created fresh in setUp over the test application; store() inserts through it and setUp
     * deletes old rows through it.
     */
    private Repository repository;
    /**
     * The records setUp stores; their sortOrder, the id insert returned, is what the helpers match
     * on in views and in the database.
     */
    private Subtitle tides;
    private Subtitle markets;
    /**
     * The home activity started after both inserts; root(activity) is where every page and dialog
     * is searched.
     */
    private MainActivity activity;

    @Before
    public void storeTwoRecordsAndOpenHome() throws Exception {
        // Every test starts as a non-VIP user; the export and copy tests switch VIP on themselves,
        // and the pay-guide test relies on it being off.
        VipManager.setVip(false);
        // FileProvider keeps the roots it first read in a static cache; each test has its own files folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        repository = RepositoryFactory.create(RuntimeEnvironment.getApplication());
        // Rows left by earlier tests are removed so home lists only the two records below, which
        // the one-row count after a delete depends on.
        for (Subtitle old : AudioDatabase.INSTANCE.audioDao().list()) repository.delete(old);
        tides = store("Tides", "The moon pulls the sea.", "High water comes twice a day.", "Spring tides are the strongest.");
        markets = store("Markets", "Prices follow demand.", "Supply is slow to change.");
        // Started only after both inserts so home loads them, though its rows still arrive later,
        // which is why homeRow polls.
        activity = AppTestSupport.startHome().get();
    }


    /** A record as a finished recording leaves it: its audio file, sentences with times (2.5 s each) and lines. */
    private Subtitle store(String name, String... lines) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The name plus .wav under the files folder, e.g. Tides.wav; the delete test checks that
        // this path is gone.
        File audio = new File(context.getFilesDir(), name + ".wav");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[1044]);
        }
        // Registers a duration of 30000 ms and no preparation delay for this path, which
        // ShadowMediaPlayer looks up when the app sets it as the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Subtitle subtitle = new Subtitle();
        subtitle.author = name;
        subtitle.title = "en";
        // displayName holds the audio path; the play page's data source and the delete tests both
        // read it.
        subtitle.displayName = audio.getPath();
        // 2.5 s per line: Tides' three lines give 7500 ms.
        subtitle.duration = 2500L * lines.length;
        subtitle.sentences = new ArrayList<>();
        subtitle.lines = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            // The third and fourth arguments are start and end in ms, 2500·i to 2500·i + 2400, so
            // Tides' third line spans 5000 to 7400; those are the seek target and SRT times
            // expected below. The last argument is the translation, none here.
            subtitle.sentences.add(new SentenceEntity(lines[i], 0, 2500 * i, 2500 * i + 2400, null));
            subtitle.lines.add(lines[i]);
        }
        // insert's returned id is kept in sortOrder so this object matches the stored row.
        subtitle.sortOrder = repository.insert(subtitle);
        return subtitle;
    }

    /** The home row of that record, once the list (filled from Room's background thread) holds it. */
    private RecordItemView homeRow(Subtitle record) {
        // A one-element array, because the lambda can only capture effectively final locals.
        RecordItemView[] found = new RecordItemView[1];
        AppTestSupport.await(() -> {
            for (RecordItemView row : find(root(activity), RecordItemView.class)) {
                // Rows not yet bound to a record are skipped; matching by id rather than name
                // still finds a renamed record.
                if (row.getRecord() != null && row.getRecord().sortOrder == record.sortOrder) found[0] = row;
            }
            return found[0] != null;
        }, 10);
        return found[0];
    }

    private AudioPlayLayout open(Subtitle record) {
        // A tap on the home row opens the play page, and exactly one page must then be showing.
        homeRow(record).performClick();
        idle(1);
        List<AudioPlayLayout> pages = find(root(activity), AudioPlayLayout.class);
        assertEquals(1, pages.size());
        return pages.get(0);
    }

    /** Opens the record menu from the home row (a long press) and picks that item. */
    private void menuFromHome(Subtitle record, int item) {
        homeRow(record).performLongClick();
        // The long press must have shown a PopupMenu; the shadow hands back the most recent one.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        // Runs the item as if the user picked it, with no flags.
        menu.getMenu().performIdentifierAction(item, 0);
        idle(1);
    }

    /**
     * Null once the row is gone, which the delete tests assert.
     */
    private Subtitle stored(long id) {
        for (Subtitle row : AudioDatabase.INSTANCE.audioDao().list()) {
            if (row.sortOrder == id) return row;
        }
        return null;
    }

    @Test
    public void playingARecordStartsItsFileAndATappedSentenceSeeksToItsStart() {
        AudioPlayLayout page = open(tides);
        AudioPlayBar bar = page.getPlayBar();
        // The play bar owns the player; its source must be the file store() wrote.
        MediaPlayer player = bar.mediaPlayer;
        assertNotNull(player);
        assertEquals(DataSource.toDataSource(tides.displayName), shadowOf(player).getDataSource());

        bar.playButton.performClick();
        idle(1);
        // The play button starts the player.
        assertTrue(player.isPlaying());

        AudioPlayItemLayout third = null;
        for (AudioPlayItemLayout row : find(page, AudioPlayItemLayout.class)) {
            if ("Spring tides are the strongest.".contentEquals(row.artistText.getText())) third = row;
        }
        assertNotNull(third);
        // The third sentence starts at 2500 × 2 = 5000 ms; a tap seeks there and keeps playing.
        third.performClick();
        idle(0);
        assertEquals(5000, player.getCurrentPosition());
        assertTrue(player.isPlaying());

        // As it plays on, the sentence playing is the highlighted row.
        idle(1);
        assertEquals(View.VISIBLE, third.icon.getVisibility());
        // Exactly one row shows its icon, so the highlight moves to the playing sentence rather
        // than being added to it.
        assertEquals(1, find(page, AudioPlayItemLayout.class).stream().filter(r -> r.icon.getVisibility() == View.VISIBLE).count());
    }

    @Test
    public void eachPlayPageRowIsTallEnoughForItsSentence() {
        AudioPlayLayout page = open(tides);
        List<AudioPlayItemLayout> rows = find(page, AudioPlayItemLayout.class);
        assertEquals(3, rows.size());
        for (AudioPlayItemLayout row : rows) {
            // The sentence text is the failure message, so a failure names the clipped row.
            assertTrue(row.artistText.getText().toString(), row.artistText.getBottom() <= row.getHeight());
        }
    }

    @Test
    public void theBarPausesAndStepsFiveSecondsEachWay() {
        AudioPlayBar bar = open(tides).getPlayBar();
        MediaPlayer player = bar.mediaPlayer;
        // Two taps: play, then pause, so stepping is checked on a paused player.
        bar.playButton.performClick();
        bar.playButton.performClick();
        assertFalse(player.isPlaying());
        int at = player.getCurrentPosition();
        View rewind = null, forward = null;
        for (android.widget.ImageView icon : find(bar, android.widget.ImageView.class)) {
            if (icon == bar.playButton) continue;
            // Rewind and forward are told apart by their left edge relative to the play button,
            // not by id.
            if (icon.getLeft() < bar.playButton.getLeft()) rewind = icon; else forward = icon;
        }
        forward.performClick();
        idle(0);
        // Forward adds 5000 ms to the paused position.
        assertEquals(at + 5000, player.getCurrentPosition());
        rewind.performClick();
        idle(0);
        rewind.performClick();
        idle(0);
        // After one rewind the player is back at at; the second would go below zero while at is
        // under 5000 ms, and the expected 0 means the bar stops at the start.
        assertEquals(0, player.getCurrentPosition());
        assertFalse(player.isPlaying());
    }

    @Test
    public void renameFromTheHomeMenuStoresTheNewName() {
        menuFromHome(markets, R.id.rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class).get(0);
        field.setText("Markets, week 2");
        // The positive button confirms; both the database row and the home row must show the new
        // name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals("Markets, week 2", stored(markets.sortOrder).author);
        assertEquals("Markets, week 2", homeRow(markets).nameText.getText().toString());
    }

    /** A name given on the play page shows on home; a name with "/" exports under "_". */
    @Test
    public void aNameGivenOnThePlayPageShowsOnHomeAndOneWithASlashExports() throws Exception {
        // The page's name is found by its text, Tides, and tapping it opens the rename dialog.
        AppTestSupport.text(open(tides), "Tides").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Tides 3/4");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back closes the play page so home shows its list again.
        activity.onBackPressed();
        idle(1);
        assertEquals("Tides 3/4", homeRow(tides).nameText.getText().toString());

        // Export needs VIP; it is switched on only after the rename, which works without it.
        VipManager.setVip(true);
        menuFromHome(tides, R.id.export);
        find(window(ShadowDialog.getLatestDialog()), ExportLayout.class).get(0).srtText.performClick();
        idle(1);
        // The slash is expected as an underscore, giving Tides 3_4.srt in the export folder under
        // the external files folder.
        assertTrue(new File(new File(activity.getExternalFilesDir(null), "export"), "Tides 3_4.srt").exists());
    }

    @Test
    public void aSpeedPickedWhilePausedHoldsWhenATappedSentenceStartsPlaying() {
        AudioPlayLayout page = open(tides);
        AudioPlayBar bar = page.getPlayBar();
        // The speed label reads 1.0X; tapping it shows the choices, and one is picked while the
        // player is paused.
        AppTestSupport.text(bar, "1.0X").performClick();
        AppTestSupport.text(bar, "1.5X").performClick();
        // Tapping a sentence starts playback; the speed chosen while paused must still be on the
        // player and on the label.
        find(page, AudioPlayItemLayout.class).get(1).performClick();
        idle(0);
        assertTrue(bar.mediaPlayer.isPlaying());
        assertEquals(2.0f, bar.mediaPlayer.getPlaybackParams().getSpeed(), 0f);
        assertNotNull(AppTestSupport.text(bar, "2.0X"));
    }

    /** MediaPlayer as Robolectric has it, keeping the playback speed the app sets. */
    @Implements(MediaPlayer.class)
    public static class SpeedKeepingMediaPlayer extends ShadowMediaPlayer {
        /**
         * Holds the last params set so getPlaybackParams returns them; a fresh player reports 1×.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Keeps the object itself, so later reads return the same instance.
            this.params = params;
        }
    }

    @Test
    public void aBlankNameIsNotStored() {
        menuFromHome(markets, R.id.rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Whitespace-only input counts as blank, so the stored name stays Markets.
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals("Markets", stored(markets.sortOrder).author);
    }

    @Test
    public void cancellingTheDeleteKeepsRecordAndFile() {
        menuFromHome(markets, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1);
        assertNotNull(stored(markets.sortOrder));
        assertTrue(new File(markets.displayName).exists());
    }

    @Test
    public void deleteFromThePlayPageAfterConfirmationRemovesRecordAndFile() {
        AudioPlayLayout page = open(tides);
        // The play page's own menu reaches the same delete item as the home menu.
        moreButton(page).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete, 0);
        idle(1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Before confirming, the row must still exist: picking the item only asks.
        assertNotNull(stored(tides.sortOrder));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertNull(stored(tides.sortOrder));
        assertFalse(new File(tides.displayName).exists());
        // Only the deleted record goes; Markets stays stored.
        assertNotNull(stored(markets.sortOrder));
        // The page closes on the record it deleted; home lists the other one only.
        assertTrue(find(root(activity), AudioPlayLayout.class).isEmpty());
        assertEquals(1, find(root(activity), RecordItemView.class).size());
    }

    /** The page's more button: the icon at the end of its top row. */
    private static View moreButton(AudioPlayLayout page) {
        View more = null;
        for (android.widget.ImageView icon : find(page, android.widget.ImageView.class)) {
            // Only direct children of the page count, which skips icons inside the play bar and
            // rows; the rightmost of them wins.
            if (icon.getParent() == page && (more == null || icon.getRight() > more.getRight())) more = icon;
        }
        return more;
    }

    @Test
    public void exportWritesAnSrtWhoseCuesMatchTheSentences() throws Exception {
        VipManager.setVip(true);
        menuFromHome(tides, R.id.export);
        // The export sheet lives in the latest dialog's window, not in the activity's views.
        ExportLayout sheet = find(window(ShadowDialog.getLatestDialog()), ExportLayout.class).get(0);
        // The sheet opens as tall as its four rows.
        assertTrue(sheet.cancelText.getBottom() <= sheet.getHeight());
        sheet.srtText.performClick();
        idle(1);
        File srt = new File(new File(activity.getExternalFilesDir(null), "export"), "Tides.srt");
        String text = new String(Files.readAllBytes(srt.toPath()), StandardCharsets.UTF_8);
        // Cue times are the stored starts and ends, 0–2400, 2500–4900 and 5000–7400 ms; cues are
        // separated by a blank line and the text ends without a newline.
        assertEquals("1\n00:00:00,000 --> 00:00:02,400\nThe moon pulls the sea.\n\n"
                + "2\n00:00:02,500 --> 00:00:04,900\nHigh water comes twice a day.\n\n"
                + "3\n00:00:05,000 --> 00:00:07,400\nSpring tides are the strongest.", text);
        // After writing, the export offers the file through a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void exportTxtWritesTheSentencesWithTheirTranslationsAndOffersTheFile() throws Exception {
        VipManager.setVip(true);
        // The first sentence translated, on the record the home row holds.
        homeRow(tides).getRecord().sentences.get(0).setTranslation("Der Mond zieht das Meer.");
        menuFromHome(tides, R.id.export);
        find(window(ShadowDialog.getLatestDialog()), ExportLayout.class).get(0).txtText.performClick();
        idle(1);
        ExportTxtLayout sheet = find(window(ShadowDialog.getLatestDialog()), ExportTxtLayout.class).get(0);
        assertTrue(sheet.optionThree.getBottom() <= sheet.getHeight());
        // Option one starts selected; picking option three exports at once.
        assertTrue(sheet.optionOne.isSelected());
        assertFalse(sheet.optionTwo.isSelected());
        sheet.optionThree.performClick();
        idle(1);
        File txt = new File(new File(activity.getExternalFilesDir(null), "export"), "Tides.txt");
        // Only the first sentence has a translation, so it alone gets a second line; sentence
        // blocks are separated by a blank line.
        assertEquals("The moon pulls the sea.\nDer Mond zieht das Meer.\n\nHigh water comes twice a day.\n\n"
                + "Spring tides are the strongest.", new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a VIEW intent for text/plain whose data URI ends in the file name; it
        // goes through FileProvider, hence the cache clearing in setUp.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertTrue(view.getData().toString().endsWith("Tides.txt"));
    }

    private static View window(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Opens search from home and types word; returns the page once it shows results. */
    private SearchLayout search(String word) {
        // Search is opened by the text of a string resource shown on home.
        AppTestSupport.text(root(activity), activity.getString(2131886573)).performClick();
        idle(1);
        SearchLayout search = find(root(activity), SearchLayout.class).get(0);
        search.searchInput.setText(word);
        // Results come in asynchronously; this waits until at least one row is shown.
        AppTestSupport.await(() -> find(search, SearchResultItem.class).size() > 0, 10);
        return search;
    }

    @Test
    public void searchingForAWordFindsOnlyTheRecordsHoldingIt() throws Exception {
        // "demand" occurs only in Markets' first line, so both the result list and the shown rows
        // hold Markets alone.
        SearchLayout search = search("demand");
        assertEquals(1, search.results.size());
        assertEquals(markets.sortOrder, search.results.get(0).subtitle.sortOrder);
        List<SearchResultItem> rows = find(search, SearchResultItem.class);
        assertEquals(1, rows.size());
        assertEquals(markets.sortOrder, rows.get(0).getRecord().sortOrder);
    }

    @Test
    public void searchFindsARecordByItsNameAndATapOpensIt() throws Exception {
        // No line contains "markets", so this result can only come from the name Markets, matched
        // whatever the case.
        SearchLayout search = search("markets");
        assertEquals(1, search.results.size());
        find(search, SearchResultItem.class).get(0).performClick();
        idle(1);
        // The tap opens the play page on that record.
        assertEquals(markets.sortOrder, find(root(activity), AudioPlayLayout.class).get(0).currentItem.sortOrder);
    }

    @Test
    public void copyByAVipUserPutsTheSentencesOnTheClipboard() {
        VipManager.setVip(true);
        menuFromHome(tides, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Sentences joined by one blank line, without translations.
        assertEquals("The moon pulls the sea.\n\nHigh water comes twice a day.\n\nSpring tides are the strongest.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // No activity starts, so a VIP user never sees the pay guide.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void copyByAUserWhoIsNotVipOpensThePayGuide() {
        menuFromHome(tides, R.id.copy);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayGuideActivity.class.getName(), next.getComponent().getClassName());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard stays empty when the pay guide opens instead.
        assertFalse(clipboard.hasPrimaryClip());
    }
}
