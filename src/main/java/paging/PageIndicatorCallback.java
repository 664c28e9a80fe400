/*
 * Registered on a ViewPager2, it redraws the indicator on every page selection; the position is
 * not passed on, so the indicator must find the current page itself when it draws.
 */
package paging;

import androidx.viewpager2.widget.ViewPager2;

import com.cydetro.record.widget.ViewPagerIndicator;

/** Redraws the dots of indicator when its pager turns to another page. */
public final class PageIndicatorCallback extends ViewPager2.OnPageChangeCallback {
    public final ViewPagerIndicator indicator;

    public PageIndicatorCallback(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        this.indicator.invalidate();
    }
}
