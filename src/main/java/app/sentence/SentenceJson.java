/*
 * Room type converters that turn a record's column strings into lists and a File, and back. Int
 * lists are stored as comma-prefixed text, sentence and string lists as JSON through one shared
 * Gson, and the file as its path. Each reader maps null to null, and the JSON readers also return
 * null on any parse failure.
 */
package app.sentence;

import androidx.room.TypeConverter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public final class SentenceJson {
   public final Gson gson = (new GsonBuilder()).create();

   @TypeConverter
   public static final List<Integer> parseIntList(String value) {
      ArrayList<Integer> list;
      if (value != null) {
         // A split with no limit keeps empty pieces, so ",4,7" gives "", "4" and "7"; the filter
         // then drops the empty one.
         Iterable parts = StringsKt.split(value, new String[] { "," }, false, 0);
         ArrayList<String> arrayList = new ArrayList<>();
         for (Object part : parts) {
            if (((String)part).length() > 0)
               arrayList.add((String)part);
         }
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
         // A piece that is not an integer throws NumberFormatException out of the converter, since
         // nothing here catches it.
         for (String item : arrayList)
            list.add(Integer.valueOf(Integer.parseInt(item)));
      } else {
         list = null;
      }
      return list;
   }

   // Every value is preceded by a comma; parseIntList skips the empty leading part.
   @TypeConverter
   public static final String joinIntList(List<Integer> values) {
      String joined;
      if (values != null) {
         // An empty list yields "", which parseIntList reads back as an empty list rather than
         // null.
         joined = "";
         for (Iterator iterator = values.iterator(); iterator.hasNext();)
            joined = joined + "," + ((Number)iterator.next()).intValue();
      } else {
         joined = null;
      }
      return joined;
   }

   @TypeConverter
   public final List<SentenceEntity> parseSentences(String value) {
      try {
         // The subclass token keeps the full generic list type at runtime, which a plain List
         // class would lose, so Gson builds SentenceEntity elements.
         TypeToken<List<? extends SentenceEntity>> typeToken = new SentenceListTypeToken();
         Gson jsonCodec = this.gson;
         String json = value;
         // Null becomes empty text. Gson then either yields null or throws, and both cases end as
         // null from this method.
         if (value == null)
            json = "";
         Type type = typeToken.getType();
         List<SentenceEntity> list = (List<SentenceEntity>)jsonCodec.fromJson(json, TypeToken.get(type));
         return list;
      } catch (Exception exception) {
         return null;
      }
   }

   @TypeConverter
   public final List<String> parseStringList(String value) {
      try {
         Gson jsonCodec = this.gson;
         String json = value;
         if (value == null)
            json = "";
         Object parsed = jsonCodec.fromJson(json, String[].class);
         // When Gson yields null this check throws, and the catch below turns that into a null
         // result.
         Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(value ?: \"…rray<String>::class.java)");
         return ArraysKt.toList((String[])parsed);
      } catch (Exception exception) {
         return null;
      }
   }

   // The writers Room pairs with the readers above: lists as JSON, the file as its path.
   @TypeConverter
   public final String joinSentences(List<SentenceEntity> values) {
      // Gson writes a null list as the text null, which parseSentences reads back as null.
      return this.gson.toJson(values);
   }

   @TypeConverter
   public final String joinStringList(List<String> values) {
      return this.gson.toJson(values);
   }

   @TypeConverter
   public static final String filePath(File file) {
      return file != null ? file.getPath() : null;
   }

   @TypeConverter
   public static final File parseFile(String path) {
      return path != null ? new File(path) : null;
   }
}
