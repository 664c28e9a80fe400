/*
 * Gson type token for a list of SentenceEntity, used by SentenceJson.parseSentences.
 */
package app.sentence;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class SentenceListTypeToken extends TypeToken<List<? extends SentenceEntity>> {
}
