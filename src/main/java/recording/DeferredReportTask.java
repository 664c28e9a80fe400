/*
 * A zero-argument Kotlin function holding one failure and its report fields. invoke checks
 * connectivity when it runs, not when it is created, then passes everything to
 * RecordReporter.reportException.
 */
package recording;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydetro.common.ContextProvider;
import com.cydetro.record.websocket.NoNetworkException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a speech socket failure from a background thread (RecordReporter.reportWithRetry): an
 * unknown host while the device has no network is reported as NoNetworkException.
 */
public final class DeferredReportTask extends Lambda<Unit> implements Function0<Unit> {
    public final String eventCode;
    public final String path;
    public final long origin;
    public final Throwable thrown;

    public DeferredReportTask(String eventCode, String path, long origin, Throwable thrown) {
        super(0);
        this.eventCode = eventCode;
        this.path = path;
        this.origin = origin;
        this.thrown = thrown;
    }

    @Override
    public final Unit invoke() {
        // Without a connected network, whatever was thrown is wrapped in NoNetworkException, which
        // takes the original as its argument.
        Throwable reported = hasNetwork() ? this.thrown : new NoNetworkException(this.thrown);
        RecordReporter.reportException(this.eventCode, this.path, this.origin, reported);
        return Unit.INSTANCE;
    }

    private static boolean hasNetwork() {
        Context context = ContextProvider.appContext;
        if (context == null) {
            // Before the app Context is known the network counts as present, so the failure is
            // reported unwrapped.
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // A missing ConnectivityManager and a missing active network both count as offline.
        return info != null && info.isConnected();
    }
}
