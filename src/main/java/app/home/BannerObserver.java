/*
 * Passes LiveData values to one of three views, chosen by kind. Kind 1 writes a UsageStats seconds
 * count as formatted time into a RecordingBanner. Kind 0 writes a Subtitle's author into a
 * RecordingBanner's title. Any other kind passes a Boolean recording flag to a RecordingLayout.
 * The owner must be the view type that the kind expects, or the cast throws.
 */
package app.home;

import com.cydetro.record.audio.view.RecordingLayout;
import com.cydetro.record.home.RecordingBanner;
import com.cydetro.record.widget.LifecycleViewGroup;

import app.langselect.AppUtilsKt;
import app.sentence.Subtitle;
import stats.UsageStats;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class BannerObserver implements Observer {
    /**
     * Picks the branch that onChanged takes. It is fixed at construction.
     */
    public final int kind;
    public final LifecycleViewGroup owner;

    public BannerObserver(LifecycleViewGroup layout, int kind) {
        super();

        this.kind = kind;
        this.owner = layout;
    }

    @Override
    public final void onChanged(Object value) {
        String text;
        int kind = this.kind;
        LifecycleViewGroup owner = this.owner;
        switch (kind) {
            case 1:
                final RecordingBanner timerBanner = (RecordingBanner) owner;
                Intrinsics.checkNotNullParameter(timerBanner, "this$0");
                // The null check runs after the cast, so a null timer value is rejected here
                // before formatSeconds reads it.
                Intrinsics.checkNotNullParameter((UsageStats) value, "timer");
                text = AppUtilsKt.formatSeconds(((UsageStats)value).seconds);
                timerBanner.timeText.setText(text);
                return;
            case 0:
              final  RecordingBanner titleBanner = (RecordingBanner) owner;
                Intrinsics.checkNotNullParameter(titleBanner, "this$0");
                // A null Subtitle and a null author both show an empty title, so the old text is
                // cleared rather than left in place.
                if (value == null || ((Subtitle) value).author == null)  {
                    text = "";
                }
                else text = ((Subtitle) value).author;
                    titleBanner.titleText.setText(text);
                return;
            default:
                final RecordingLayout recordingLayout = (RecordingLayout) owner;
                Intrinsics.checkNotNullParameter(recordingLayout, "this$0");
                boolean recording = ((Boolean) value).booleanValue();
                // setRecording runs only when the flag differs from the layout's current state, so
                // repeated equal values do nothing.
                if (recording != recordingLayout.recording) {
                    recordingLayout.setRecording(recording);
                }
        }
    }
}
