package app.recorder.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.cydetro.record.audio.view.DecibelAmplitudeView;
import com.cydetro.record.audio.view.RecordFunctionBar;

import app.audio.RecordController;
import app.capture.AudioRecorder;
import app.capture.RecordCallback;
import app.capture.RecordJob;
import app.capture.RecorderSettings;
import recording.RecordState;
import app.util.ViewUtils;

public final class RecordingToggle extends Q3.n_2 implements P3.l_2 {
  public final RecordFunctionBar bar;

  public RecordingToggle(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  public final void invoke(Boolean recording) {
    boolean isRecording = recording;
    RecordFunctionBar bar = this.bar;
    // Starting launches the capture job and installs a fresh callback on the shared settings
    // before the amplitude view animates.
    if (isRecording) {
      AudioRecorder recorder = RecordController.recorder;
      Z3.L_2.r(AudioRecorder.scope, Z3.U_2.b, new RecordJob(null), 2);
      RecordCallback callback = new RecordCallback(recorder);
      RecorderSettings settings = AudioRecorder.settings;
      settings.callback = callback;
      DecibelAmplitudeView amplitudeView = bar.amplitudeView;
      amplitudeView.enabled = true;
      amplitudeView.startAnimation();
      bar.leftIcon.setImageResource(2131230932);
      View timer = bar.timerText;
      timer.setVisibility(8);
      boolean timerVisible;
      // Visibility was just set, so this check is always false here and always true in the stop
      // branch. As a result, the edit icon is enabled only while recording.
      if (timer.getVisibility() == 0) {
        timerVisible = true;
      } else {
        timerVisible = false;
      }

      bar.editIcon.setEnabled(timerVisible ^ true);
      // Recognition starts only when transcribeEnabled holds TRUE; null counts as off.
      if (Q3.m_2.a(RecordFunctionBar.getViewModel(bar).transcribeEnabled.d(), Boolean.TRUE)) {
        RecordState.start();
      }
    } else {
      RecordController.recorder.stop();
      DecibelAmplitudeView amplitudeView = bar.amplitudeView;
      amplitudeView.enabled = false;
      amplitudeView.paint.setColor(ViewUtils.getColor(amplitudeView, 2131100390));
      ValueAnimator animator = amplitudeView.animator;
      if (animator != null) {
        // Paused rather than cancelled, so the same animator object is kept.
        animator.pause();
      }

      amplitudeView.invalidate();
      bar.leftIcon.setImageResource(2131230953);
      View timer = bar.timerText;
      timer.setVisibility(0);
      boolean timerVisible;
      if (timer.getVisibility() == 0) {
        timerVisible = true;
      } else {
        timerVisible = false;
      }

      bar.editIcon.setEnabled(timerVisible ^ true);
      if (Q3.m_2.a(RecordFunctionBar.getViewModel(bar).transcribeEnabled.d(), Boolean.TRUE)) {
        // 1000 is the WebSocket normal-closure code. With no socket, nothing is closed.
        q4.g_2 socket = RecordState.realSocket;
        if (socket != null) {
          socket.b(1000, "close");
        }
      }
    }

  }

  @Override
  public final Object l(Object value) {
    this.invoke((Boolean)value);
    return D3.m_2.a;
  }
}
