/*
 * Copies optional string values into report maps. A null value is skipped, and any entry already
 * under that key stays as it was.
 */
package util;

import java.util.Map;

/** Map helpers of the reports. */
public final class MapUtils {
    private MapUtils() {
    }

    /** Puts value under key unless it is null. */
    public static void putValue(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
