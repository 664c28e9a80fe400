package util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stands in for the log SDK's stack trace formatter: the throwable's full stack trace as text.
 */
public final class StackTraceFormatter {
    public static String format(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
