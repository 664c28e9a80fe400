/*
 * Maps a SentenceEntity to its translation, turning null into an empty string. Subtitle.buildText
 * uses INSTANCE to run all translations together in paragraph mode.
 */
package app.sentence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslationTextFunction extends Lambda implements Function1 {
   public static final TranslationTextFunction INSTANCE = new TranslationTextFunction();

   public TranslationTextFunction() {
      super(1);
   }

   @Override
   public final Object invoke(Object item) {
      SentenceEntity entity = (SentenceEntity) item;
      Intrinsics.checkNotNullParameter(entity, "it");
      String translation = entity.getTranslation();
      String result = translation;
      // An empty string means a missing translation adds no text. If every translation is missing,
      // the joined result is empty, and buildText then returns the sentences alone.
      if (translation == null) {
         result = "";
      }

      return result;
   }
}
