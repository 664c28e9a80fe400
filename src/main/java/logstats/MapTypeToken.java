/*
 * Subclassing TypeToken keeps Map<String, Object> in the class's generic superclass, where Gson
 * reads it to recover the erased type.
 */
package logstats;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The type of the form BatchLogRequest encodes: field name to value. */
public final class MapTypeToken extends TypeToken<Map<String, Object>> {
    public final BatchLogRequest request;

    public MapTypeToken(BatchLogRequest request) {
        this.request = request;
    }
}
