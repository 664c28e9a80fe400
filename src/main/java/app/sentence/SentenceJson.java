package app.sentence;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SentenceJson {
   public final C2.q_2 gson = (new C2.r_2()).a();

   /**
    * Null in gives null out. Zero-length parts are dropped. Any other part that is not a valid int
    * makes Integer.parseInt throw, and nothing here catches it.
    */
   public static final ArrayList parseIntList(String value) {
      ArrayList<Integer> list;
      if (value != null) {
         Iterable parts = Y3.t_2.o(value, new String[] { "," });
         ArrayList<String> arrayList = new ArrayList<>();
         for (Object part : parts) {
            if (((String)part).length() > 0)
               arrayList.add((String)part);
         }
         list = new ArrayList<>(E3.u_2.g(arrayList));
         for (String item : arrayList)
            list.add(Integer.valueOf(Integer.parseInt(item)));
      } else {
         list = null;
      }
      return list;
   }

   // Every value is preceded by a comma; parseIntList skips the empty leading part.
   public static final String joinIntList(List values) {
      String str;
      if (values != null) {
         str = "";
         for (Iterator iterator = values.iterator(); iterator.hasNext();)
            str = str + "," + ((Number)iterator.next()).intValue();
      } else {
         str = null;
      }
      return str;
   }

   /**
    * A null value is passed on as "". Any exception while parsing yields null instead of
    * propagating.
    */
   public final List parseSentences(String value) {
      try {
         J2.a_2<List<? extends SentenceEntity>> typeToken = new SentenceListTypeToken();
         C2.q_2 jsonCodec = this.gson;
         String str = value;
         if (value == null)
            str = "";
         Type type = typeToken.b;
         List<SentenceEntity> list = (List<SentenceEntity>)jsonCodec.c(str, J2.a_2.b(type));
         return list;
      } catch (Exception exception) {
         return null;
      }
   }

   public final List parseStringList(String value) {
      try {
         C2.q_2 jsonCodec = this.gson;
         String str = value;
         if (value == null)
            str = "";
         Object parsed = jsonCodec.b(String[].class, str);
         // A null result throws here, and the catch below turns that into a null return as well.
         Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(value ?: \"…rray<String>::class.java)");
         return E3.r_2.i((Object[])parsed);
      } catch (Exception exception) {
         return null;
      }
   }
}
