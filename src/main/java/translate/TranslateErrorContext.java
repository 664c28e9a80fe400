/*
 * A coroutine context element that, as a CoroutineExceptionHandler, is handed the exception that
 * ends the transcription task (for example the IOException that dataOrThrow raises) and turns it
 * into UI feedback on the shared view model.
 */
package translate;

import android.os.Handler;
import android.os.Looper;

import com.cydetro.common.ContextProvider;
import com.cydetro.record.R;
import com.cydetro.record.audio.viewmodel.TransViewModel;

import app.langselect.AppUtilsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import widgets.ToastUtils;

/**
 * Handles a failed TranslateTask: the loading dialog closes (progress state 1) and the app's toast says why,
 * "no network" when the device is offline, a network error otherwise. No record is saved before the upload
 * is merged.
 */
public final class TranslateErrorContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final TransViewModel viewModel;

    /**
     * key must be CoroutineExceptionHandler.Key, so that the coroutine machinery finds this
     * element as the context's exception handler.
     */
    public TranslateErrorContext(CoroutineExceptionHandler.Key key, TransViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        viewModel.progressState.postValue(1);
        // The exception itself is not read. The text depends only on whether the device is online
        // now, so a server refusal while online also shows the network-error text.
        int message = AppUtilsKt.isNetworkAvailable(ContextProvider.appContext) ? R.string.toast_network_error : R.string.no_network;
        // The task runs on an IO thread; a toast needs the main one.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(ContextProvider.appContext, message));
    }
}
