/*
 * Posted task that scrolls the layout's RecyclerView to its last row. The two callers choose where
 * the row count comes from by mode: FontSizeBarToggle passes 0 and ListSubmitHandler passes 1.
 * Nothing scrolls unless the layout manager is a LinearLayoutManager.
 */
package recordingui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    /**
     * 0 takes the count from recyclerView.getAdapter(); any other value reads layout.adapter
     * directly.
     */
    public final int mode;
    public final RecordingFullLayout layout;

    public ScrollToPositionRunnable(RecordingFullLayout recordingFullLayout, int i) {
        this.mode = i;
        this.layout = recordingFullLayout;
    }

    @Override
    public void run() {
        RecordingFullLayout recordingFullLayout = this.layout;
        // Both modes scroll to the last item; mode 0 counts items through the RecyclerView's current adapter.
        switch (this.mode) {
            case 0:
                // The INITIAL_STATE value never survives: both branches below overwrite it before
                // use.
                int index = RecordingFullLayout.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(recordingFullLayout, "this$0");
                RecyclerView recyclerView = recordingFullLayout.recyclerView;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    index = adapter.getItemCount();
                } else {
                    // A missing adapter counts as 0 rows, so the target becomes -1, the same
                    // target an empty list gives.
                    index = 0;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager2 = null;
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager2 = (LinearLayoutManager) layoutManager;
                }

                if (linearLayoutManager2 != null) {
                    // For example, 5 rows give a target of 4, the last index.
                    linearLayoutManager2.scrollToPosition(index - 1);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(recordingFullLayout, "this$0");
                RecyclerView.LayoutManager layoutManager2 = recordingFullLayout.recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = null;
                if (layoutManager2 instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager2;
                }

                if (linearLayoutManager != null) {
                    // Same target rule, with the count taken from layout.adapter; for example, 12
                    // rows scroll to index 11.
                    linearLayoutManager.scrollToPosition(recordingFullLayout.adapter.getItemCount() - 1);
                }
                break;
        }
    }
}
