/*
 * Room entity for one stored record, holding its sentences with translations, names, highlights,
 * lines, marks and the backing File, and deriving display values from them. getSizeMb reads the
 * file length once and caches it in a field that Room does not store. getPreviewText, getFirstName
 * and buildText turn the lists into text, and formatUpdateTime prints updateTime in the interface
 * language. NONE and UNKNOWN are shared sentinels marked only by negative ids.
 */
package app.sentence;


import storage.KeyValueStore;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@Entity(tableName = "audio_history")
public final class Subtitle {
   public static final SubtitleCompanion Companion = new SubtitleCompanion(null);
   public static final Subtitle NONE;
   public static final Subtitle UNKNOWN;
   /**
    * The row id: Room assigns it on insert (0 = not stored yet).
    */
   @PrimaryKey(autoGenerate = true)
   public long sortOrder;
   public List<SentenceEntity> sentences;
   public int sentenceCount;
   public List<String> names;
   public String title;
   public List<String> highlights;
   public long duration;
   public File file;
   /**
    * Path of the record's audio file.
    */
   public String displayName;
   public String author;
   public boolean selected;
   public Integer version = 0;
   /**
    * Initialised to the construction time in milliseconds, as createTime is; version starts at 0.
    */
   public Long updateTime = System.currentTimeMillis();
   @Ignore
   public float cachedSizeMb = -1.0F;
   public String source;
   public List<String> lines;
   public String remark;

   public int index;
   /**
    * Marks set while recording, in ms from the start; the player's seek bar shows them.
    */
   public List<Integer> markTimes;
   /** The language the record's sentences are translated into while recording (null: none picked). */
   public String translation;
   public Long createTime = System.currentTimeMillis();

   public String description;

   static {
      // Negative ids keep both sentinels apart from each other and from unsaved records, which
      // have id 0.
      Subtitle none = new Subtitle();
      none.sortOrder = -1L;
      NONE = none;
      Subtitle unknown = new Subtitle();
      unknown.sortOrder = -2L;
      UNKNOWN = unknown;
   }

   public final float getSizeMb() {
      float sizeMb;
      // Once computed, the value is reused until cachedSizeMb is set back to -1. For example,
      // 3145728 bytes gives 3.0. A null file counts as 0 bytes, and that 0.0 is cached too.
      if (this.cachedSizeMb == -1.0F) {
         File subtitleFile = this.file;
         long length;
         if (subtitleFile != null) {
            length = subtitleFile.length();
         } else {
            length = 0L;
         }

         sizeMb = (float)length / 1048576.0F;
         this.cachedSizeMb = sizeMb;
      } else {
         sizeMb = this.cachedSizeMb;
      }

      return sizeMb;
   }

   // Highlights when there are any, otherwise the first three lines.
   public final String getPreviewText() {
      List highlightList = this.highlights;
      String text = "";
      // Highlights win when non-empty, so ["a", "b"] gives "a, b". A limit of -1 joins every item,
      // so the "..." truncation text never appears.
      if (highlightList != null && !highlightList.isEmpty()) {
         List currentHighlights = this.highlights;
         if (currentHighlights != null) {
            text = CollectionsKt.joinToString(currentHighlights, ", ", "", "", -1, "...", null);
         }
      } else {
         List lineList = this.lines;
         if (lineList != null) {
            // Uses at most three lines: five lines give the first three joined with ", ". Null
            // lines leave the empty string.
            List firstLines = CollectionsKt.take(lineList, 3);
            if (firstLines != null) {
               text = CollectionsKt.joinToString(firstLines, ", ", "", "", -1, "...", null);
            }
         }
      }

      return text;
   }

   public final String getFirstName() {
      List nameList = this.names;
      String firstName;
      if (nameList != null) {
         // getOrNull returns null for an empty list instead of throwing.
         firstName = (String)CollectionsKt.getOrNull(nameList, 0);
      } else {
         firstName = null;
      }

      return firstName;
   }

   public final String buildText(boolean withTranslation, boolean paragraphMode) {
      String translationText = "";
      // Paragraph mode ignores withTranslation. It joins all sentences with spaces, then adds a
      // blank line and all translations run together with no separator. For example, sentences A
      // and B with translations a and b give "A B\n\nab"; with no translations the result is just
      // "A B".
      if (paragraphMode) {
         List sentenceList = this.sentences;
         String sentenceText;
         if (sentenceList != null) {
            sentenceText = CollectionsKt.joinToString(sentenceList, " ", "", "", -1, "...", SentenceTextFunction.INSTANCE);
         } else {
            sentenceText = "";
         }

         List translationList = this.sentences;
         if (translationList != null) {
            translationText = CollectionsKt.joinToString(translationList, "", "", "", -1, "...", TranslationTextFunction.INSTANCE);
         }

         if (translationText.length() == 0) {
            return sentenceText;
         }

         return sentenceText + "\n\n" + translationText;
      }

      List sentenceList = this.sentences;
      // Otherwise LineTextFunction builds a block for each sentence from withTranslation and this
      // record, and the blocks are separated by a blank line. Null sentences give an empty string,
      // since translationText is still empty here.
      return sentenceList != null
              ? CollectionsKt.joinToString(sentenceList, "\n\n", "", "", -1, "...", new LineTextFunction(withTranslation, this))
              : translationText;
   }

   public final String formatUpdateTime(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Locale locale;
      // The fallback language comes from a string resource and is used when the store has no
      // interface_language value.
      String defaultLanguage = context.getString(2131886299);
      Intrinsics.checkNotNullExpressionValue(defaultLanguage, "context.getString(R.stri…default_display_language)");

      String language = KeyValueStore.getString("interface_language", defaultLanguage);
      // The two Chinese codes map to region locales; any other value, such as fr, is treated as a
      // bare language code.
      if (Intrinsics.areEqual(language, "zh-CN")) {
         locale = Locale.CHINA;
         Intrinsics.checkNotNullExpressionValue(locale, "CHINA");
      } else if (Intrinsics.areEqual(language, "zh-TW")) {
         locale = Locale.TAIWAN;
         Intrinsics.checkNotNullExpressionValue(locale, "TAIWAN");
      } else {
         locale = new Locale(language);
      }

      // The pattern gives an abbreviated weekday, an unpadded month/day and 24-hour time, with
      // names in the chosen locale.
      String formatted = (new SimpleDateFormat("E, M/d HH:mm", locale)).format(this.updateTime);
      Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\n      …     ).format(updateTime)");
      return formatted;
   }
}
