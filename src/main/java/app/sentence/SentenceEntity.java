/*
 * Holds one sentence of a record with its translation and three ints, as a Gson model whose JSON
 * keys are short names. equals, hashCode and toString cover all five fields. The extra constructor
 * fills defaults by bit mask. DEFAULT and UNSET are shared instances that differ only in
 * background, -1 and -2.
 */
package app.sentence;

import dimens.DimensionUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SentenceEntity {
   public static final SentenceEntityCompanion Companion = new SentenceEntityCompanion((DefaultConstructorMarker)null);
   /**
    * Mask 27 is 1+2+8+16, so every argument except background takes its default. Background keeps
    * the -1 given here, and UNSET keeps -2.
    */
   public static final SentenceEntity DEFAULT = new SentenceEntity((String)null, 0, -1, 0, (String)null, 27, (DefaultConstructorMarker)null);
   public static final SentenceEntity UNSET = new SentenceEntity((String)null, 0, -2, 0, (String)null, 27, (DefaultConstructorMarker)null);
   @SerializedName("bg")
   private int background;
   @SerializedName("ed")
   private int end;
   @SerializedName("sentence")
   private String sentence;
   @SerializedName("translate")
   private String translation;
   /**
    * Carries no SerializedName, so Gson maps it under its own field name. It is final and has no
    * getter in this class.
    */
   public final int type;

   public SentenceEntity() {
      // Mask 31 sets all five bits, so every field starts at null or 0.
      this((String)null, 0, 0, 0, (String)null, 31, (DefaultConstructorMarker)null);
   }

   public SentenceEntity(String sentence, int type, int background, int end, String translation) {
      this.sentence = sentence;
      this.type = type;
      this.background = background;
      this.end = end;
      this.translation = translation;
   }

   public final int getBackground() {
      return this.background;
   }

   public final int getEnd() {
      return this.end;
   }

   public final String getSentence() {
      return this.sentence;
   }

   public final String getTranslation() {
      return this.translation;
   }

   public final void setSentence(String sentence) {
      this.sentence = sentence;
   }

   public final void setTranslation(String translation) {
      this.translation = translation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SentenceEntity)) {
         return false;
      } else {
         SentenceEntity entity = (SentenceEntity)other;
         // Intrinsics.areEqual is null-safe, so two null sentences count as equal.
         if (!Intrinsics.areEqual(this.sentence, entity.sentence)) {
            return false;
         } else if (this.type != entity.type) {
            return false;
         } else if (this.background != entity.background) {
            return false;
         } else if (this.end != entity.end) {
            return false;
         } else {
            return Intrinsics.areEqual(this.translation, entity.translation);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the sentence hash (0 when null), then folds in type, background, end and
      // translation with factor 31. For example, a null sentence, type 1, background 2, end 3 and
      // a null translation give 1, then (31+2)*31+3 = 1026, then 1026*31 = 31806.
      String text = this.sentence;
      int result;
      if (text == null) {
         result = 0;
      } else {
         result = text.hashCode();
      }

      result = result * 31 + this.type;
      result = (result * 31 + this.background) * 31 + this.end;
      text = this.translation;
      int translationHash = 0;
      if (text != null) {
         translationHash = text.hashCode();
      }

      return result * 31 + translationHash;
   }

   @Override
   public final String toString() {
      String sentenceText = this.sentence;
      int backgroundValue = this.background;
      int endValue = this.end;
      String translationText = this.translation;
      // The labels follow the JSON keys bg, ed and translate rather than the field names.
      StringBuilder builder = DimensionUtils.concatBuilder("SentenceEntity(sentence=", sentenceText, ", type=");
      builder.append(this.type);
      builder.append(", bg=");
      builder.append(backgroundValue);
      builder.append(", ed=");
      builder.append(endValue);
      builder.append(", translate=");
      builder.append(translationText);
      builder.append(")");
      return builder.toString();
   }

   // Bits of mask mark the arguments that take their default value.
   public SentenceEntity(String sentence, int type, int background, int end, String translation, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : sentence,
              (mask & 2) != 0 ? 0 : type,
              (mask & 4) != 0 ? 0 : background,
              (mask & 8) != 0 ? 0 : end,
              (mask & 16) != 0 ? null : translation);
   }
}
