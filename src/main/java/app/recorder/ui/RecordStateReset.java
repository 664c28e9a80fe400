/*
 * For any subtitle, including null, resets the layout's retry budget to 2 and makes the sentence
 * list show only the DEFAULT entry.
 */
package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import app.sentence.SentenceEntity;
import app.sentence.Subtitle;
import recording.RecordState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class RecordStateReset extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordingLayout layout;

  public RecordStateReset(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(Subtitle record) {
    RecordingLayout layout = this.layout;
    layout.spanCount = 2;
    List sentences = CollectionsKt.listOf(SentenceEntity.DEFAULT);
    layout.sentenceAdapter.submitList(sentences);
    // A null subtitle also clears the amplitude samples and posts null to the live state. Because
    // it uses postValue, this can run off the main thread.
    if (record == null) {
      layout.functionBar.amplitudeView.amplitudeArray.clear();
      RecordState.liveState.postValue(null);
    }

  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((Subtitle)value);
    return Unit.INSTANCE;
  }
}
