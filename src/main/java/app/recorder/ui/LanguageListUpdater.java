package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import app.playback.PlaybackHolder;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;

import java.util.Collection;
import java.util.List;

public final class LanguageListUpdater extends Q3.n_2 implements P3.l_2 {
  public final RecordingLayout layout;

  public LanguageListUpdater(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(List sentences) {
    Collection collection = sentences;
    // A null or empty list leaves the adapter untouched.
    if (collection != null && !collection.isEmpty()) {
      List items = E3.B_2.r(collection);
      // UNSET is one shared instance. Each call overwrites its sentence with the current author,
      // or with null when there is no current subtitle.
      SentenceEntity header = SentenceEntity.UNSET;
      Subtitle current = PlaybackHolder.current;
      String author = null;
      if (current != null) {
        author = current.author;
      }

      header.setSentence(author);
      // The header at position 0 shifts every sentence down one row, which RecordCountUpdater
      // accounts for.
      items.add(0, header);
      RecordingLayout layout = this.layout;
      layout.stateHolder.t(items);
      layout.fileList.post(new RecordingTask(layout, 0));
    }

  }

  @Override
  public final Object l(Object value) {
    this.invoke((List)value);
    return D3.m_2.a;
  }
}
