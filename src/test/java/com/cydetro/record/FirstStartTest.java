/*
 * Robolectric tests of the first start and the home page. Each test builds GuideActivity or
 * MainActivity against the StandInServer, idles the main looper, and reads results back from the
 * views, the started intents, the showing dialog and AppContextProvider's state. Later tests check
 * that KeyValueStore values persist and where specific child views are placed. startGuide, popup
 * and nextStarted are the shared steps, and nextStarted consumes the intent it returns.
 */
package com.cydetro.record;

import static com.cydetro.record.AppTestSupport.find;
import static com.cydetro.record.AppTestSupport.idle;
import static com.cydetro.record.AppTestSupport.root;
import static com.cydetro.record.AppTestSupport.server;
import static com.cydetro.record.AppTestSupport.startHome;
import static com.cydetro.record.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import app.sentence.Subtitle;
import app.util.AppUtils;
import com.cydetro.record.audio.view.RecordItemView;
import com.cydetro.record.guide.GuideActivity;
import com.cydetro.record.guide.GuideLayout;
import com.cydetro.record.home.FileShareTransPopup;
import com.cydetro.record.home.HomeNavigationLayout;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.more.PrivacyActivity;
import com.google.android.material.button.MaterialButton;
import com.tencent.mmkv.MMKV;
import free.talent.lect_mate.LectHomeLayout;
import free.talent.lect_mate.PrivacyNoticeLayout;
import free.talent.lect_mate.PrivacyPopupLayout;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import storage.KeyValueStore;

/** First start, home list of records; the key-value store and gravity placement. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static GuideActivity startGuide() throws Exception {
        server();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(app(), GuideActivity.class)).setup().get();
        // One second of looper time lets the guide show its dialog before a test looks for it.
        idle(1);
        return guide;
    }

    private static Intent nextStarted() {
        // Each call removes the intent from Robolectric's queue, so a second call returns the next
        // intent or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static PrivacyPopupLayout popup() {
        // The latest dialog must hold a PrivacyPopupLayout; get(0) throws when none is found under
        // it.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PrivacyPopupLayout.class).get(0);
    }

    @Test
    public void firstStartAgreesToThePrivacyNoticeAndReachesHome() throws Exception {
        GuideActivity guide = startGuide();
        // On a first start, the guide's current view is the privacy notice.
        assertTrue(guide.getLayout().getCurrentView() instanceof PrivacyNoticeLayout);

        // The first MaterialButton in the popup is the one that agrees.
        find(popup(), MaterialButton.class).get(0).performClick();
        idle(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // State 0 after agreeing; the privacy-link test expects 3 instead.
        assertEquals(0, config.AppContextProvider.get().getState());
        View page = guide.getLayout().getCurrentView();
        assertTrue(page instanceof GuideLayout);

        ((GuideLayout) page).actionButton.performClick();
        // The action button must start MainActivity and finish the guide.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The started intent itself is used, so its extras reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(2);
        assertEquals(1, find(root(main), LectHomeLayout.class).size());
        assertEquals(1, find(root(main), HomeNavigationLayout.class).size());
    }

    @Test
    public void privacyLinkOpensThePolicyAndLeavesTheNoticeUp() throws Exception {
        GuideActivity guide = startGuide();
        PrivacyPopupLayout popup = popup();
        // The policy link is the popup's last child.
        popup.getChildAt(popup.getChildCount() - 1).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening the policy leaves state 3 while the notice stays current.
        assertEquals(3, config.AppContextProvider.get().getState());
        assertTrue(guide.getLayout().getCurrentView() instanceof PrivacyNoticeLayout);
    }

    @Test
    public void theNoticeAndItsPopupShowEveryViewInside() throws Exception {
        GuideActivity guide = startGuide();
        PrivacyPopupLayout popup = popup();
        // The popup is measured as tall as its stack, margins included: the policy link under Agree shows.
        View link = popup.getChildAt(popup.getChildCount() - 1);
        // Compares with the popup's own height, so a link laid out past the popup's bottom fails.
        assertTrue(link.getBottom() <= popup.getHeight());
        PrivacyNoticeLayout notice = (PrivacyNoticeLayout) guide.getLayout().getCurrentView();
        // Both bounds are in the notice's own coordinates: the icon must start inside it and the
        // message must end inside it.
        assertTrue(notice.iconView.getLeft() >= 0);
        assertTrue(notice.messageView.getRight() <= notice.getWidth());
    }

    @Test
    public void laterStartWithTheGuideSeenGoesStraightToHome() throws Exception {
        startGuide();
        // Agreeing on the first start writes the consent that the second start reads.
        find(popup(), MaterialButton.class).get(0).performClick();
        idle(1);
        // Re-initialising MMKV here makes the second start read the values that were stored.
        MMKV.initialize(app());
        GuideActivity guide = startGuide();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The second start must not carry the first-start flag; a missing extra also reads as
        // false.
        assertFalse(next.getBooleanExtra("IS_FIRST_START_KEY", false));
        assertTrue(guide.isFinishing());
    }

    private static Subtitle record(String name) {
        Subtitle subtitle = new Subtitle();
        subtitle.author = name;
        subtitle.title = name;
        // 65000 ms is one minute five seconds; author and title share the name, so the row can be
        // found by that text.
        subtitle.duration = 65000L;
        return subtitle;
    }

    @Test
    public void twoStoredRecordsAreBothListedOnHome() throws Exception {
        Repository repository = RepositoryFactory.create(app());
        // Inserted before startHome, so the home list loads both records on its first query.
        repository.insert(record("Tides lecture"));
        repository.insert(record("Rocks seminar"));

        // The next start of the app lists them (newest first, so both are among the rows laid out).
        MainActivity main = startHome().get();
        View home = find(root(main), LectHomeLayout.class).get(0);
        // The list's differ works off the main thread: wait for the rows.
        AppTestSupport.await(() -> text(home, "Tides lecture") != null && text(home, "Rocks seminar") != null, 10);
        // The found text must sit directly in a RecordItemView, so a matching label elsewhere does
        // not count.
        assertTrue(text(home, "Tides lecture").getParent() instanceof RecordItemView);
        assertTrue(text(home, "Rocks seminar").getParent() instanceof RecordItemView);
    }

    @Test
    public void storedValueSurvivesARestart() throws Exception {
        KeyValueStore.putString("audio_language_recent", "ja, de");
        // Re-initialising before the read means the value must come back from storage.
        MMKV.initialize(app());
        assertEquals("ja, de", KeyValueStore.getString("audio_language_recent", ""));
        // The default store is expected in that XML file under shared_prefs.
        File file = new File(app().getDataDir(), "shared_prefs/mmkv.default.xml");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("ja, de"));
    }

    @Test
    public void homeToolButtonsSitAtTheEndOnTheHeaderBottom() throws Exception {
        MainActivity main = startHome().get();
        LectHomeLayout home = find(root(main), LectHomeLayout.class).get(0);
        View more = home.toolButtons[0];
        View share = home.toolButtons[1];
        int dp8 = views.ViewUtils.dp(8);
        assertTrue(home.getWidth() > 0);
        // Example: if dp(8) is 21 px on a 1080 px home, more ends at 1059.
        assertEquals(home.getWidth() - dp8, more.getRight());
        // Share sits directly left of more, with no gap between them.
        assertEquals(more.getLeft(), share.getRight());
        View header = null;
        // The scan runs from the end and overwrites, so header ends as the first TextView child.
        for (int i = home.getChildCount() - 1; i >= 0; i--) {
            if (home.getChildAt(i) instanceof TextView) header = home.getChildAt(i);
        }
        // The buttons' bottoms must line up with the header's bottom edge.
        assertEquals(header.getBottom(), more.getBottom());
    }

    @Test
    public void navigationBarCentresItsIconWhereverItSits() throws Exception {
        MainActivity main = startHome().get();
        // A fresh bar that is not attached, measured and laid out by hand.
        HomeNavigationLayout nav = new HomeNavigationLayout(main);
        nav.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        nav.layout(100, 0, 1100, 200); // 100 px in from its parent's left
        // getLeft is relative to the parent, while the icon is centred in the 1000-px bar, so the
        // 100-px offset must not shift it. Example: a 48-px icon gives left 476.
        assertEquals(500 - nav.centerIcon.getMeasuredWidth() / 2, nav.centerIcon.getLeft());
    }

    @Test
    public void shareTransPopupKeepsItsMarginsOverRepeatedMeasures() throws Exception {
        MainActivity main = startHome().get();
        FileShareTransPopup popup = new FileShareTransPopup(main);
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        // AT_MOST 300 forces a short height.
        int shortHeight = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST);
        popup.measure(width, shortHeight);
        // The margin is read after the first measure; a second measure must leave it unchanged.
        int margin = ((ViewGroup.MarginLayoutParams) popup.actionButton.getLayoutParams()).topMargin;
        popup.requestLayout();
        popup.measure(width, shortHeight);
        assertTrue(margin > 0);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) popup.actionButton.getLayoutParams()).topMargin);
    }

    @Test
    public void topIconSetBeforeLayoutStaysPutOverLaterLayouts() throws Exception {
        MainActivity main = startHome().get();
        TextView label = new TextView(main);
        label.setText(R.string.record_list_empty);
        // Sets the top drawable before the label is laid out.
        AppUtils.setDrawableTopWithPadding(label, R.drawable.ic_empty_list, 24);
        main.addContentView(label, new ViewGroup.LayoutParams(-1, -1));
        idle(1);
        // Index 1 of getCompoundDrawables is the top drawable.
        int top = label.getCompoundDrawables()[1].getBounds().top;
        label.requestLayout();
        idle(1);
        // A second extra pass, so an offset added on every layout would show as a change.
        label.requestLayout();
        idle(1);
        assertEquals(top, label.getCompoundDrawables()[1].getBounds().top);
    }
}
