package app.home;

import com.cydetro.record.audio.view.RecordingLayout;
import com.cydetro.record.home.RecordingBanner;
import com.cydetro.record.widget.LifecycleViewGroup;

import app.langselect.AppUtilsKt;
import app.sentence.Subtitle;
import stats.UsageStats;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * One class serves three sources, chosen by kind: 1 is the timer text, 0 the title text, and
 * anything else the recording state. The owner must be a RecordingBanner for 0 and 1 and a
 * RecordingLayout otherwise, or the cast fails.
 */
public final class BannerObserver implements Observer {
    public final int kind;
    public final LifecycleViewGroup owner;

    public BannerObserver(LifecycleViewGroup layout, int kind) {
        super();

        this.kind = kind;
        this.owner = layout;
    }

    @Override
    public final void onChanged(Object param1Object) {
        String str;
        int kind = this.kind;
        LifecycleViewGroup lifecycleViewGroup = this.owner;
        switch (kind) {
            case 1:
                final RecordingBanner recordingBanner = (RecordingBanner) lifecycleViewGroup;
                int defaultOffset = RecordingBanner.defaultOffset;
                Intrinsics.checkNotNullParameter(recordingBanner, "this$0");
                Intrinsics.checkNotNullParameter((UsageStats) param1Object, "timer");
                // The value must be a UsageStats. Only its seconds are shown.
                str = AppUtilsKt.formatSeconds(((UsageStats)param1Object).seconds);
                recordingBanner.timeText.setText(str);
                return;
            case 0:
              final  RecordingBanner recordingBanner1 = (RecordingBanner) lifecycleViewGroup;
                defaultOffset = RecordingBanner.defaultOffset;
                Intrinsics.checkNotNullParameter(recordingBanner1, "this$0");
                // A null subtitle or null author clears the title to "".
                if (param1Object == null || ((Subtitle) param1Object).author == null)  {
                    str = "";
                }
                else str = ((Subtitle) param1Object).author;
                    recordingBanner1.titleText.setText(str);
                return;
            default:
                final RecordingLayout recordingLayout = (RecordingLayout) lifecycleViewGroup;
                int defaultState = RecordingLayout.defaultState;
                Intrinsics.checkNotNullParameter(recordingLayout, "this$0");
                // The value must be a non-null Boolean. setRecording runs only on a change, so
                // repeated values are ignored.
                boolean recording = ((Boolean) param1Object).booleanValue();
                if (recording != recordingLayout.recording) {
                    recordingLayout.setRecording(recording);
                }
        }
    }
}
