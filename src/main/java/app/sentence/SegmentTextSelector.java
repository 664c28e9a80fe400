/*
 * A stateless function shared through INSTANCE. It turns one indexed sentence into SRT text using
 * AppUtilsKt.formatMillis and SentenceTextFunction.
 */
package app.sentence;

import app.langselect.AppUtilsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a (position, sentence) pair to one SRT block: the number (position + 1), the start and end times
 * ("00:00:01,500 --> 00:00:04,000", from the sentence's bg and ed in ms), then the sentence text.
 */
public final class SegmentTextSelector extends Lambda implements Function1 {
   public static final SegmentTextSelector INSTANCE = new SegmentTextSelector();

   public SegmentTextSelector() {
      super(1);
   }

   @Override
   public final Object invoke(Object item) {
      Pair pair = (Pair) item;
      SentenceEntity entity = (SentenceEntity) pair.getSecond();
      // The pair's first must be an Integer index counted from 0, and its second a SentenceEntity;
      // index 0 gives block number 1.
      return (((Integer) pair.getFirst()) + 1) + "\n" + AppUtilsKt.formatMillis(entity.getBackground()) + " --> "
            + AppUtilsKt.formatMillis(entity.getEnd()) + "\n" + SentenceTextFunction.INSTANCE.invoke(entity);
   }
}
