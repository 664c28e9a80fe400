/*
 * Opens screens directly on home with showView, or builds views by hand, and checks them against
 * the server from server() or against what they draw. The login tests type a number into
 * FetchCodeLayout and check that the server's smsCodes gains an entry only for a number on its
 * phones list. The code-check test stops the server to reach the network-error path. The rating
 * and pager-indicator tests create the views themselves and inspect or count what they draw.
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

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.login.FetchCodeLayout;
import com.cydetro.record.login.VerifyCodeLayout;
import com.cydetro.record.rate.MyRatingBar;
import com.cydetro.record.rate.RateLayout;
import com.cydetro.record.widget.ViewPagerIndicator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Screens that nothing in the app opens yet: the SMS login pages and the rating panel. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = startHome().get();
        idle(1);
    }

    @Test
    public void loginCodeRequestReachesServerAndOpensCodePage() throws Exception {
        String phone = "13800138000";
        // The server sends a code only to numbers on its phones list, so the number is added with
        // the +86 prefix the app puts before what the user typed.
        server().phones.add("+86" + phone);
        activity.showView(FetchCodeLayout.class, null);
        idle(1);
        FetchCodeLayout page = find(root(activity), FetchCodeLayout.class).get(0);
        page.getCodeInput().setText(phone);
        // The loading view is the send control on this page; tapping it starts the code request.
        page.getLoadingView().performClick();

        // On success the verify page replaces the fetch page, so the test waits for the verify
        // page and then checks that the fetch page is gone.
        await(() -> !find(root(activity), VerifyCodeLayout.class).isEmpty(), 10);
        assertTrue(server().smsCodes.containsKey("+86" + phone));
        assertTrue(find(root(activity), FetchCodeLayout.class).isEmpty());
        // The next send waits for the server's countdown.
        assertTrue(page.getViewModel().remainingSeconds() > 50);
    }

    @Test
    public void unregisteredPhoneGetsNoCode() throws Exception {
        String phone = "13900000001";
        activity.showView(FetchCodeLayout.class, null);
        idle(1);
        FetchCodeLayout page = find(root(activity), FetchCodeLayout.class).get(0);
        page.getCodeInput().setText(phone);
        page.getLoadingView().performClick();

        String notRegistered = activity.getString(R.string.phone_not_register);
        // For a number not on the list, the action view's text turns to phone_not_register; no
        // code is stored and no verify page opens.
        await(() -> notRegistered.contentEquals(page.getActionView().getText()), 10);
        assertFalse(server().smsCodes.containsKey("+86" + phone));
        assertTrue(find(root(activity), VerifyCodeLayout.class).isEmpty());
    }

    @Test
    public void failedCodeCheckIsReportedAsAnErrorNotAsAWrongCode() throws Exception {
        activity.showView(VerifyCodeLayout.class, null);
        idle(1);
        VerifyCodeLayout page = find(root(activity), VerifyCodeLayout.class).get(0);
        // The server is stopped before the check, so the request fails. The loading icon being
        // enabled again marks the request as finished.
        server().stop();
        page.getCodeInput().setText("123456");
        page.getLoadingIcon().performClick();

        await(() -> page.getLoadingIcon().isEnabled(), 10);
        assertEquals(activity.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnAStarSetsThatRating() {
        RateLayout rate = new RateLayout(activity);
        activity.addContentView(rate, new ViewGroup.LayoutParams(-1, -2));
        idle(1);
        MyRatingBar bar = rate.ratingBar;
        assertEquals(5, bar.getChildCount());

        // Tapping index 2 must draw stars 0 to 2 with rating3 and stars 3 and 4 with rating4; for
        // example, star 3 reads rating4.
        bar.getChildAt(2).performClick(); // the third star
        idle(1);

        for (int i = 0; i < 5; i++) {
            int drawn = shadowOf(((ImageView) bar.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals("star " + i, i <= 2 ? R.drawable.rating3 : R.drawable.rating4, drawn);
        }
        assertEquals(activity.getString(R.string.rate_label_3), rate.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, rate.leftButton.getVisibility());
    }

    @Test
    public void ratingBarWithNoStarsYetMeasures() {
        MyRatingBar bar = new MyRatingBar(activity);
        // An unspecified spec of size 0 lets the bar choose its own size; with no stars added it
        // must measure 0 high.
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bar.measure(any, any);
        assertEquals(0, bar.getMeasuredHeight());
    }

    @Test
    public void pagerIndicatorDrawsOneDotAPage() {
        ViewPagerIndicator indicator = new ViewPagerIndicator(activity);
        indicator.viewPager = new ViewPager2(activity);
        // The page count sits in a one-element array, so the adapter's count can be changed after
        // it is set.
        int[] pages = {3};
        indicator.viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(activity)) {};
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            @Override public int getItemCount() { return pages[0]; }
        });
        int[] dots = {0};
        // A Canvas whose drawCircle only counts calls, so each dot the indicator draws adds one to
        // dots.
        Canvas canvas = new Canvas() {
            @Override public void drawCircle(float x, float y, float radius, Paint paint) { dots[0]++; }
        };
        indicator.onDraw(canvas);
        assertEquals(3, dots[0]);
        // With the adapter now reporting 0 pages, the same indicator must draw no dots.
        pages[0] = 0;
        dots[0] = 0;
        indicator.onDraw(canvas);
        assertEquals(0, dots[0]);
    }
}
