/*
 * Two fixed strings, a log tag and a source name, for socket reports.
 */
package core;

/** Tag and source the speech socket's reports (RecordReporter) are sent with. */
public final class AppConstants {
    public static final String logTag = "record_socket";
    public static final String logSource = "android";

    private AppConstants() {
    }
}
