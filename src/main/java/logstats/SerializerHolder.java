/*
 * Implements Gson's JsonDeserializer, so it runs wherever it is registered for the batch type. It
 * walks the array in order and returns one map per entry. LinkedHashMap keeps each log's keys in
 * the order they were written.
 */
package logstats;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a batch of logs (a JSON array) into a list of maps. Each log may be an object or the JSON
 * text of one, as LogTracker writes a log. Values stay JSON elements, so numbers are sent as
 * written (Gson would read them as doubles) when the batch is encoded again.
 */
public final class SerializerHolder implements JsonDeserializer<List<Map<String, Object>>> {
    public final BatchLogRequest request;

    public SerializerHolder(BatchLogRequest request) {
        this.request = request;
    }

    @Override
    public List<Map<String, Object>> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        List<Map<String, Object>> logs = new ArrayList<>();
        // getAsJsonArray throws when the input is not an array, so a batch must be a JSON array
        // even when it holds a single log.
        for (JsonElement element : json.getAsJsonArray()) {
            // A string entry is parsed as JSON text and must hold an object. The string holding
            // {"a":1} and the object {"a":1} give the same map.
            JsonObject log = element.isJsonPrimitive()
                    ? JsonParser.parseString(element.getAsString()).getAsJsonObject() : element.getAsJsonObject();
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : log.entrySet()) {
                // Values are kept as JsonElement, so 1 stays 1 instead of becoming 1.0.
                fields.put(field.getKey(), field.getValue());
            }
            logs.add(fields);
        }
        return logs;
    }
}
