package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import app.sentence.SentenceEntity;
import app.sentence.Subtitle;
import recording.RecordState;

import java.util.List;

public final class RecordStateReset extends Q3.n_2 implements P3.l_2 {
  public final RecordingLayout layout;

  public RecordStateReset(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(Subtitle record) {
    RecordingLayout layout = this.layout;
    // spanCount is the retry allowance that RecordErrorHandler spends. Resetting it to 2 allows
    // two restarts after errors.
    layout.spanCount = 2;
    List sentences = E3.s_2.b(SentenceEntity.DEFAULT);
    layout.stateHolder.t(sentences);
    // Only a null record also clears the amplitude history and the live state.
    if (record == null) {
      layout.functionBar.getAmplitudeView().amplitudes.clear();
      RecordState.liveState.k(null);
    }

  }

  @Override
  public final Object l(Object value) {
    this.invoke((Subtitle)value);
    return D3.m_2.a;
  }
}
