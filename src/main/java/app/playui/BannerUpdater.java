/*
 * A Runnable that shows or hides the layout's humanGuide and guideArrow together, based on
 * BannerState for the current item. It logs an analytics event on each run that finds the banner
 * shown.
 */
package app.playui;

import android.view.View;
import analytics.Analytics;
import banner.BannerState;

import com.cydetro.record.play.AudioPlayLayout;

public final class BannerUpdater implements Runnable {
    public final AudioPlayLayout layout;

    public BannerUpdater(AudioPlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        boolean isShown = BannerState.INSTANCE.isShown(layout.currentItem);
        // GONE rather than INVISIBLE, so hidden parts take no space.
        int visibility = isShown ? View.VISIBLE : View.GONE;
        layout.humanGuide.setVisibility(visibility);
        layout.guideArrow.setVisibility(visibility);
        if (isShown) {
            Analytics.logEvent("expertTran_resultBanner_show", null, null, 30);
        }
    }
}
