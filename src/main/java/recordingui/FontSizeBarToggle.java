/*
 * Click handler that shows or hides the font size bar inside a RecordingFullLayout and logs an
 * analytics event on every click. Whether the bar is shown is judged only by whether it currently
 * has a parent.
 */
package recordingui;

import android.view.View;
import android.view.ViewParent;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ViewUtils;
import analytics.Analytics;
import kotlin.jvm.functions.Function1;

public final class FontSizeBarToggle extends Lambda implements Function1 {
    public final RecordingFullLayout layout;

    public FontSizeBarToggle(RecordingFullLayout recordingFullLayout) {
        super(1);
        this.layout = recordingFullLayout;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        Analytics.logEvent("recordpage_zoombig_frontsize", null, null, 30);
        ViewParent parent = this.layout.fontSizeBar.getParent();
        // A bar with no parent is detached, so it is added; otherwise it is removed. Each click
        // therefore flips its presence.
        if (parent == null) {
            ViewUtils.addChild(this.layout, this.layout.fontSizeBar);
            var recyclerView = this.layout.recyclerView;
            // Mode 0 scrolls to the last row. Posting runs the scroll on a later main-thread turn,
            // after the bar has been added.
            ScrollToPositionRunnable scrollRunnable = new ScrollToPositionRunnable(this.layout, 0);
            recyclerView.post(scrollRunnable);
        } else {
            this.layout.removeView(this.layout.fontSizeBar);
        }

        return Unit.INSTANCE;
    }
}
