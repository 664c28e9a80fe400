/*
 * Turns recording connection outcomes into two reports: an analytics event labelled with the
 * milliseconds elapsed since a given origin time, and a ViewUtils.report call carrying a result
 * state and a field map. reportWithRetry is the entry point for failures. It runs reportException
 * inline, or for an unknown host passes the arguments to a DeferredReportTask on a new thread.
 * reportException and reportEvent both build their field map through buildErrorFields, which
 * always starts with the language type and adds request and timing details according to the
 * throwable's type.
 */
package recording;

import analytics.Analytics;

import kotlin.collections.MapsKt;

import com.cydetro.record.websocket.ExceptionWrapper;
import com.cydetro.record.websocket.NoNetworkException;
import com.cydetro.record.websocket.ZhiyunError;
import com.cydetro.record.websocket.ZhiyunSuccess;

import kotlin.concurrent.ThreadsKt;

import core.AppConstants;

import kotlin.Pair;

import app.payment.FailedState;
import app.payment.ResultState;
import app.payment.SucceedState;
import app.payment.TimeoutState;

import views.ViewUtils;
import util.MapUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;

/**
 * Holds only static members; being abstract, it is never instantiated itself.
 */
abstract public class RecordReporter {

    public static final String logTag;
    public static final String logSource;

    static {
        // Both values are read from AppConstants once, when this class is first initialised.
        logTag = AppConstants.logTag;
        logSource = AppConstants.logSource;
    }

    /**
     * Only UnknownHostException is diverted; every other throwable is reported synchronously on
     * the caller's thread.
     */
    public static final void reportWithRetry(String eventCode, String path, long origin, Throwable thrownError) {
        // unknown-host failures are reported from a background thread
        if (thrownError instanceof UnknownHostException) {
            DeferredReportTask reportTask = new DeferredReportTask(eventCode, path, origin, thrownError);
            // The arguments start the thread at once as a non-daemon thread. The null class loader
            // and name and the priority -1 leave Kotlin's defaults in place.
            ThreadsKt.thread(true, false, null, null, -1, reportTask);
            // Returning here keeps the failure from also being reported on the caller's thread.
            return;
        }
        reportException(eventCode, path, origin, thrownError);
    }

    public static final LinkedHashMap<String, String> buildErrorFields(Throwable th) {
        String languageType = RecordState.languageType;
        // A LinkedHashMap keeps insertion order, so langType is always the first key and the
        // type-specific keys follow it.
        Pair[] pairs = {new Pair("langType", languageType)};
        LinkedHashMap<String, String> map = new LinkedHashMap<>(MapsKt.mapCapacity(1));
        MapsKt.putAll(map, pairs);
        // The first matching instanceof branch wins. A NoNetworkException contributes only the
        // fixed message.
        if (th instanceof NoNetworkException) {
            map.put("message", "NoNetwork");
        } else if (th instanceof ZhiyunSuccess) {
            ZhiyunSuccess zhiyunSuccess = (ZhiyunSuccess) th;
            MapUtils.putValue(map, "requestId", zhiyunSuccess.getRequestId());
            Long clickTs = zhiyunSuccess.getClickTs();
            MapUtils.putValue(map, "clickTs", clickTs != null ? clickTs.toString() : null);
            Long lastMessageTs = zhiyunSuccess.getLastMessageTs();
            if (lastMessageTs != null) {
                // The gap is measured at report time. For example, a last message at 10000 ms and
                // a current time of 10500 ms store "500".
                map.put("lastMessageGap", String.valueOf(System.currentTimeMillis() - lastMessageTs.longValue()));
            }
        } else if (th instanceof ZhiyunError) {
            ZhiyunError zhiyunError = (ZhiyunError) th;
            map.put("message", "ZhiyunErrorCode: " + zhiyunError.getMessage());
            MapUtils.putValue(map, "requestId", zhiyunError.getRequestId());
            MapUtils.putValue(map, "closeCode", zhiyunError.getCloseCode());
            Long clickTs = zhiyunError.getClickTs();
            MapUtils.putValue(map, "clickTs", clickTs != null ? clickTs.toString() : null);
            Long lastMessageTs = zhiyunError.getLastMessageTs();
            if (lastMessageTs != null) {
                map.put("lastMessageGap", String.valueOf(System.currentTimeMillis() - lastMessageTs.longValue()));
            }
        } else if (th instanceof ExceptionWrapper) {
            ExceptionWrapper exceptionWrapper = (ExceptionWrapper) th;
            // The message is the wrapped throwable's toString, not the wrapper's, so it names the
            // real cause.
            MapUtils.putValue(map, "message", exceptionWrapper.getReal().toString());
            MapUtils.putValue(map, "requestId", exceptionWrapper.getRequestId());
            Long clickTs = exceptionWrapper.getClickTs();
            MapUtils.putValue(map, "clickTs", clickTs != null ? clickTs.toString() : null);
            Long lastMessageTs = exceptionWrapper.getLastMessageTs();
            if (lastMessageTs != null) {
                map.put("lastMessageGap", String.valueOf(System.currentTimeMillis() - lastMessageTs.longValue()));
            }
        } else {
            // This branch also handles a null throwable: String.valueOf gives "null", which is
            // what reportEvent stores when onOpen calls it with null.
            MapUtils.putValue(map, "message", String.valueOf(th));
        }
        return map;
    }

    public static final void reportException(String eventCode, String path, long origin, Throwable thrownError) {
        // The state is chosen from the throwable as passed. A SocketTimeoutException inside an
        // ExceptionWrapper is therefore reported as failed, not timed out.
        ResultState resultState = thrownError instanceof SocketTimeoutException ? TimeoutState.INSTANCE : FailedState.INSTANCE;
        // Unwrapping sets the event label. For example, an UnknownHostException 1500 ms after
        // origin logs the label "UnknownHostException1500".
        Throwable real = thrownError instanceof ExceptionWrapper ? ((ExceptionWrapper) thrownError).getReal() : thrownError;
        // the trailing numbers mark the defaulted parameters
        Analytics.logEvent(eventCode, real.getClass().getSimpleName() + "" + (System.currentTimeMillis() - origin), String.valueOf(thrownError.getMessage()), 24);
        // The field map is built from thrownError before unwrapping, so a wrapper's request id and
        // timestamps still reach the report.
        ViewUtils.report(path, origin, resultState, real.getClass().getSimpleName(), null, buildErrorFields(thrownError), 16);
    }

    /**
     * Always reports a success state with the elapsed time as the label. thrownError only supplies
     * fields and may be null or a success carrier.
     */
    public static final void reportEvent(String eventCode, String path, long origin, Throwable thrownError) {
        Analytics.logEvent(eventCode, String.valueOf(System.currentTimeMillis() - origin), null, 28);
        ViewUtils.report(path, origin, SucceedState.INSTANCE, null, null, buildErrorFields(thrownError), 24);
    }

}
