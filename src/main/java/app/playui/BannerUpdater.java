package app.playui;

import analytics.Analytics;
import banner.BannerState;

import com.cydetro.record.play.AudioPlayLayout;

/**
 * Shows or hides the guide banner and its arrow together, based on BannerState.
 */
public final class BannerUpdater implements Runnable {
    public final AudioPlayLayout layout;

    public BannerUpdater(AudioPlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        boolean isShown = BannerState.INSTANCE.isShown(layout.currentItem);
        // 0 is VISIBLE and 8 is GONE.
        int i = isShown ? 0 : 8;
        layout.humanGuide.setVisibility(i);
        layout.guideArrow.setVisibility(i);
        if (isShown) {
            // The event is logged on every run while the banner is shown.
            Analytics.logEvent("expertTran_resultBanner_show", null, null, 30);
        }
    }
}
