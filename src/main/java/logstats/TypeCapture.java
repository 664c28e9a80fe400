/*
 * The same type as LogListType, held in its own TypeToken subclass so the generic list type
 * survives erasure for Gson.
 */
package logstats;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** The type of BatchLogRequest's batch: the list of logs, each a map of its fields. */
public final class TypeCapture extends TypeToken<List<Map<String, Object>>> {
    public final BatchLogRequest request;

    public TypeCapture(BatchLogRequest request) {
        this.request = request;
    }
}
