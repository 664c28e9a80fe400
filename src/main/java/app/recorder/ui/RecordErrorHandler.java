/*
 * Reacts to connection errors by treating the layout's spanCount as a retry budget, which
 * RecordStateReset sets to 2. While budget remains, each error restarts RecordState and uses one
 * retry; once the budget is spent, recording is switched off. States other than the two handled
 * errors are ignored.
 */
package app.recorder.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.cydetro.record.audio.view.RecordingLayout;

import app.recording.RecorderController;
import app.langselect.AppUtilsKt;
import recording.ConnectionState;
import recording.RecordState;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecordErrorHandler extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordingLayout layout;

  public RecordErrorHandler(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(ConnectionState state) {
    RecordingLayout layout = this.layout;
    if (state == ConnectionState.ZHIYUN_ERROR) {
      // This error retries synchronously on the calling thread. After a reset, the first two such
      // errors restart the recognition and the third stops recording.
      if (layout.spanCount > 0) {
        RecordState.restart();
        layout.spanCount--;
      } else {
        AppUtilsKt.setValueIfChanged(RecorderController.isRecording, Boolean.FALSE);
      }
    } else if (state == ConnectionState.INVALID_TIME) {
      if (layout.spanCount > 0) {
        // Invalid time retries in a coroutine under the lifecycle scope on the IO dispatcher, with
        // the silent ErrorHandler. RecordStopCoroutine performs the restart and the decrement
        // there.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(layout);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        ErrorHandler handler = new ErrorHandler(key);
        BuildersKt.launch(scope, handler.plus(dispatcher), CoroutineStart.DEFAULT, new RecordStopCoroutine(layout, null));
      } else {
        layout.post(new RecordingTask(layout, 1));
        AppUtilsKt.setValueIfChanged(RecorderController.isRecording, Boolean.FALSE);
      }
    }

  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((ConnectionState)value);
    return Unit.INSTANCE;
  }
}
