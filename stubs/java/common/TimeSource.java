package common;

/**
 * Stands in for the log SDK's clock: the current time in milliseconds, as text.
 */
public final class TimeSource {
    public static String now() {
        return String.valueOf(System.currentTimeMillis());
    }
}
