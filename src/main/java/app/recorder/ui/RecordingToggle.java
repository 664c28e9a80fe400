/*
 * Starts or stops recording from the function bar and keeps the bar's controls in step. Starting
 * launches the record job, installs a callback, animates the amplitude view, hides the timer and
 * enables the mark icon. Stopping reverses these steps and pauses the animator rather than
 * cancelling it. Live transcription is started, or its socket closed, only when the view model's
 * transcribeEnabled is true.
 */
package app.recorder.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.cydetro.record.audio.view.DecibelAmplitudeView;
import com.cydetro.record.audio.view.RecordFunctionBar;

import app.recording.RecorderController;
import app.audio.Recorder;
import app.capture.RecordCallback;
import app.capture.RecordJob;
import app.capture.RecorderSettings;
import recording.RecordState;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.WebSocket;

public final class RecordingToggle extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordFunctionBar bar;

  public RecordingToggle(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  public final void invoke(Boolean recording) {
    boolean isRecording = recording;
    RecordFunctionBar bar = this.bar;
    if (isRecording) {
      Recorder recorder = RecorderController.recorder;
      // RecordJob runs on the IO dispatcher inside Recorder.scope. The new RecordCallback wraps
      // the recorder held by RecorderController.
      BuildersKt.launch(Recorder.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RecordJob(null));
      RecordCallback callback = new RecordCallback(recorder);
      RecorderSettings settings = Recorder.settings;
      settings.callback = callback;
      DecibelAmplitudeView amplitudeView = bar.amplitudeView;
      amplitudeView.enabled = true;
      amplitudeView.startAnimation();
      bar.pauseIcon.setImageResource(2131230932);
      View timer = bar.timerText;
      timer.setVisibility(View.GONE);
      boolean timerVisible;
      // The timer was just hidden, so this is false and the mark icon is enabled while recording.
      if (timer.getVisibility() == 0) {
        timerVisible = true;
      } else {
        timerVisible = false;
      }

      bar.markIcon.setEnabled(timerVisible ^ true);
      if (Intrinsics.areEqual(RecordFunctionBar.viewModelOf(bar).transcribeEnabled.getValue(), Boolean.TRUE)) {
        RecordState.start();
      }
    } else {
      RecorderController.recorder.stop();
      DecibelAmplitudeView amplitudeView = bar.amplitudeView;
      amplitudeView.enabled = false;
      // The paint is recoloured and the view invalidated so that the paused bars redraw in the
      // stopped colour.
      amplitudeView.paint.setColor(ViewUtils.getColor(amplitudeView, 2131100390));
      ValueAnimator animator = amplitudeView.animator;
      if (animator != null) {
        animator.pause();
      }

      amplitudeView.invalidate();
      bar.pauseIcon.setImageResource(2131230953);
      View timer = bar.timerText;
      timer.setVisibility(View.VISIBLE);
      boolean timerVisible;
      // Here the timer was just shown, so the mark icon is disabled while stopped.
      if (timer.getVisibility() == 0) {
        timerVisible = true;
      } else {
        timerVisible = false;
      }

      bar.markIcon.setEnabled(timerVisible ^ true);
      // The socket is closed, with normal-closure code 1000, only when transcription is on.
      if (Intrinsics.areEqual(RecordFunctionBar.viewModelOf(bar).transcribeEnabled.getValue(), Boolean.TRUE)) {
        WebSocket socket = RecordState.realSocket;
        if (socket != null) {
          socket.close(1000, "close");
        }
      }
    }

  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((Boolean)value);
    return Unit.INSTANCE;
  }
}
