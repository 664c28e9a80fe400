package common;

import com.google.gson.Gson;

/**
 * Stands in for the log SDK's JSON helper: the value as JSON, written as the given type, by Gson.
 */
public final class JsonUtil {
    public static String toJson(Class type, Object value) {
        return new Gson().toJson(value, type);
    }
}
