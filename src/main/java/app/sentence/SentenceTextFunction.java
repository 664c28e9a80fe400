/*
 * Maps a SentenceEntity to its sentence text, turning null into an empty string.
 * Subtitle.buildText uses the shared INSTANCE when joining sentences.
 */
package app.sentence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SentenceTextFunction extends Lambda implements Function1 {
   public static final SentenceTextFunction INSTANCE = new SentenceTextFunction();

   public SentenceTextFunction() {
      super(1);
   }

   @Override
   public final Object invoke(Object item) {
      SentenceEntity entity = (SentenceEntity) item;
      // A null element fails here with an exception instead of joining as text.
      Intrinsics.checkNotNullParameter(entity, "it");
      String sentence = entity.getSentence();
      String result = sentence;
      if (sentence == null) {
         result = "";
      }

      return result;
   }
}
