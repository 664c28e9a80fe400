/*
 * Gson model that carries only the sentence text under the key sentence, with value equality on
 * that one field.
 */
package app.sentence;

import dimens.DimensionUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SentenceOnly {
   @SerializedName("sentence")
   private String sentence;

   /**
    * Mask 1 marks the sentence for its default, so the no-arg form leaves it null.
    */
   public SentenceOnly() {
      this(null, 1, null);
   }

   public SentenceOnly(String sentence) {
      this.sentence = sentence;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SentenceOnly)) {
         return false;
      } else {
         SentenceOnly sentenceOnly = (SentenceOnly)other;
         return Intrinsics.areEqual(this.sentence, sentenceOnly.sentence);
      }
   }

   @Override
   public final int hashCode() {
      // Equal objects hash alike: the sentence's own hash, or 0 when it is null, which matches the
      // null-safe equals.
      String text = this.sentence;
      int result;
      if (text == null) {
         result = 0;
      } else {
         result = text.hashCode();
      }

      return result;
   }

   @Override
   public final String toString() {
      return DimensionUtils.concat("SentenceOnly(sentence=", this.sentence, ")");
   }

   /**
    * Only bit 1 is read; when it is set, the passed sentence is ignored and null is used.
    */
   public SentenceOnly(String sentence, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : sentence);
   }
}
