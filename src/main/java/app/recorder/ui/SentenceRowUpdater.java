/*
 * Function called with a sentence's position that refreshes just that row of the recording
 * layout's sentence list, then posts a RecordingTask to the file list.
 */
package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

public final class SentenceRowUpdater extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordingLayout layout;

  public SentenceRowUpdater(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(Integer position) {
    RecordingLayout layout = this.layout;
    RecyclerView.Adapter adapter = layout.sentenceAdapter;
    // Adding one skips the header row at position 0, so sentence 0 is adapter item 1.
    int index = position.intValue() + 1;
    // Passing a payload marks a partial change, so RecyclerView hands this 0 to the adapter's
    // payload-taking bind for that row.
    Integer payload = 0;
    adapter.notifyItemRangeChanged(index, 1, payload);
    layout.fileList.post(new RecordingTask(layout, 0));
  }

  @Override
  public final Object invoke(Object value) {
    // A null position fails when intValue is called on it.
    this.invoke((Integer)value);
    return Unit.INSTANCE;
  }
}
