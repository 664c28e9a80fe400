/*
 * Builds one entity's text from SentenceTextFunction and TranslationTextFunction, joining the two
 * only when a translation is wanted and present.
 */
package app.sentence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an entity to one block of Subtitle.buildText: its sentence, and with withTranslation its
 * non-empty translation on the next line.
 */
public final class LineTextFunction extends Lambda implements Function1 {
   public final boolean withTranslation;
   public final Subtitle subtitle;

   public LineTextFunction(boolean withTranslation, Subtitle subtitle) {
      super(1);
      this.withTranslation = withTranslation;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object item) {
      // The item must be a SentenceEntity; a null one passes the cast and is then rejected by the
      // check.
      SentenceEntity entity = (SentenceEntity) item;
      Intrinsics.checkNotNullParameter(entity, "it");
      String sentence = (String) SentenceTextFunction.INSTANCE.invoke(entity);
      String translation = (String) TranslationTextFunction.INSTANCE.invoke(entity);
      // For example, "Hello" with "Bonjour" gives "Hello\nBonjour". An empty translation, or
      // withTranslation false, gives "Hello".
      if (!this.withTranslation || translation.length() == 0) {
         return sentence;
      }
      return sentence + "\n" + translation;
   }
}
