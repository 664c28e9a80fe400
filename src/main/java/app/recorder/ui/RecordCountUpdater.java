package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import m0.F0_2;

public final class RecordCountUpdater extends Q3.n_2 implements P3.l_2 {
  public final RecordingLayout layout;

  public RecordCountUpdater(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(Integer position) {
    RecordingLayout layout = this.layout;
    F0_2 adapter = layout.stateHolder;
    // Adding one skips the header row at position 0, so sentence 0 is adapter item 1.
    int index = position.intValue() + 1;
    Integer payload = 0;
    adapter.a.d(index, 1, payload);
    layout.fileList.post(new RecordingTask(layout, 0));
  }

  @Override
  public final Object l(Object value) {
    this.invoke((Integer)value);
    return D3.m_2.a;
  }
}
