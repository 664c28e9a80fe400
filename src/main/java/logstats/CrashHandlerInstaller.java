/*
 * On the first idle moment, saves the current default uncaught-exception handler and installs the
 * shared CrashReporter.
 */
package logstats;

import android.os.MessageQueue;

public final class CrashHandlerInstaller implements MessageQueue.IdleHandler {
    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        if (LogStats.previousHandler == null) {
            LogStats.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(LogStats.crashReporter);
        }
        // Returning false removes this idle handler after its first run.
        return false;
    }
}
