package app.recorder.ui;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.cydetro.record.audio.view.RecordingLayout;

import app.audio.RecordController;
import app.langselect.AppUtilsKt;
import recording.ConnectionState;
import recording.RecordState;

public final class RecordErrorHandler extends Q3.n_2 implements P3.l_2 {
  public final RecordingLayout layout;

  public RecordErrorHandler(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  /**
   * spanCount is a retry budget, reset to 2 by RecordStateReset. Each error retries while it is
   * above 0; once it is spent, recording is switched off. Other states are ignored.
   */
  public final void invoke(ConnectionState state) {
    RecordingLayout layout = this.layout;
    if (state == ConnectionState.ZHIYUN_ERROR) {
      if (layout.spanCount > 0) {
        RecordState.restart();
        layout.spanCount--;
      } else {
        AppUtilsKt.setValueIfChanged(RecordController.recording, Boolean.FALSE);
      }
    } else if (state == ConnectionState.INVALID_TIME) {
      if (layout.spanCount > 0) {
        LifecycleCoroutineScopeImpl scope = Z3.L_2.m(layout);
        kotlinx.coroutines.scheduling.f_2 dispatcher = Z3.U_2.b;
        Z3.A_2 key = Z3.B_2.f;
        ErrorHandler handler = new ErrorHandler(key);
        // The retry runs on the lifecycle scope with ErrorHandler attached, so its exceptions are
        // dropped. No decrement happens here.
        Z3.L_2.r(scope, c1.b_2.y(handler, dispatcher), new RecordRetryCoroutine(layout, null), 2);
      } else {
        layout.post(new RecordingTask(layout, 1));
        AppUtilsKt.setValueIfChanged(RecordController.recording, Boolean.FALSE);
      }
    }

  }

  @Override
  public final Object l(Object value) {
    this.invoke((ConnectionState)value);
    return D3.m_2.a;
  }
}
