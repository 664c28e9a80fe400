/*
 * A Runnable posted by the recording layout's handlers. Type 0 scrolls the sentence list to its
 * last item, and any other type shows a toast on the layout.
 */
package app.recorder.ui;

import widgets.ToastUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydetro.record.audio.view.RecordingLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class RecordingTask implements Runnable {
  public final int type;
  public final RecordingLayout layout;

  public RecordingTask(RecordingLayout layout, int type) {
    this.type = type;
    this.layout = layout;
  }

  @Override
  public final void run() {
    RecordingLayout layout = this.layout;
    if (this.type != 0) {
      ToastUtils.showToast(layout, 2131886382);
    } else {
      // Scroll the list to its last item
      RecyclerView.LayoutManager layoutManager = layout.fileList.getLayoutManager();
      LinearLayoutManager manager;
      // Only a LinearLayoutManager is used for the scroll. Any other manager, or no manager,
      // leaves the list where it is.
      if (layoutManager instanceof LinearLayoutManager) {
        manager = (LinearLayoutManager)layoutManager;
      } else {
        manager = null;
      }

      if (manager != null) {
        manager.scrollToPosition(layout.sentenceAdapter.getItemCount() - 1);
      }
    }

  }
}
