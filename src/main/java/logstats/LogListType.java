/*
 * A TypeToken subclass whose generic superclass carries List<Map<String, Object>>, so Gson can
 * recover the type that erasure would otherwise lose.
 */
package logstats;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** The type BatchLogRequest's Gson reads the batch as, with SerializerHolder registered for it. */
public final class LogListType extends TypeToken<List<Map<String, Object>>> {
    public final BatchLogRequest request;

    public LogListType(BatchLogRequest request) {
        this.request = request;
    }
}
