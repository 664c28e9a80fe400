/*
 * Feeds a new sentence list to the recording layout's adapter, with a header row on top, and then
 * scrolls to the end. Null or empty lists change nothing. The input is copied into a new mutable
 * list, so the caller's list is not modified.
 */
package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import app.session.RecordSession;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class LanguageListUpdater extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordingLayout layout;

  public LanguageListUpdater(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(List sentences) {
    Collection collection = sentences;
    if (collection != null && !collection.isEmpty()) {
      List items = CollectionsKt.toMutableList(collection);
      // UNSET is one shared object. Each update overwrites its sentence with the current
      // subtitle's author, or with null when no subtitle is current.
      SentenceEntity header = SentenceEntity.UNSET;
      Subtitle current = RecordSession.current;
      String author = null;
      if (current != null) {
        author = current.author;
      }

      header.setSentence(author);
      // The header at position 0 shifts every sentence down one row, which SentenceRowUpdater
      // accounts for.
      items.add(0, header);
      RecordingLayout layout = this.layout;
      layout.sentenceAdapter.submitList(items);
      // Posting defers the scroll to the list's message queue. With three sentences the adapter
      // holds four rows, so RecordingTask scrolls to index 3 once those rows are in place.
      layout.fileList.post(new RecordingTask(layout, 0));
    }

  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((List)value);
    return Unit.INSTANCE;
  }
}
