/*
 * Handles the pause/resume tap. When usage stats show no quota or no limit left, it publishes a
 * blocked UsageStats instead of toggling. Otherwise it records the tap time and flips
 * RecorderController.isRecording against the engine's current state; both paths write through
 * setValueIfChanged.
 */
package app.recorder.ui;

import android.view.View;

import analytics.Analytics;
import app.audio.AudioEngine;
import app.audio.Recorder;
import app.recording.RecorderController;
import app.session.RecordSession;
import stats.UsageStats;
import app.langselect.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class PauseResumeAction extends Lambda implements Function1 {
   public static final PauseResumeAction INSTANCE = new PauseResumeAction();

   public PauseResumeAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object view) {
      this.onClick((View) view);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {
       Intrinsics.checkNotNullParameter(it, "it");
       RecorderController.INSTANCE.getClass();
       MutableLiveData usage = RecorderController.usage;
       UsageStats stats = (UsageStats) usage.getValue();
       // Null stats count as allowed, and either field at zero or below blocks: quota 5 with limit
       // 0 blocks, while quota 5 with limit 3 toggles.
       if (stats != null && (stats.quota <= 0 || stats.limit <= 0)) {
           // No quota left: publish the blocked state instead of toggling the recorder.
           UsageStats latest;
           UsageStats blocked;
           // The used value is read again from the LiveData, falling back to 0 if it now holds
           // null.
           blocked = new UsageStats(1, (latest = (UsageStats) usage.getValue()) != null ? latest.used : 0, 0, 0, 12, null);
           AppUtilsKt.setValueIfChanged(usage, blocked);
       } else {
           RecordSession session = RecordSession.INSTANCE;
           long now = System.currentTimeMillis();
           session.getClass();
           RecordSession.lastActionTime = now;
           MutableLiveData recordingState = RecorderController.isRecording;
           RecorderController.recorder.getClass();
           AudioEngine engine = Recorder.engine;
           // The new value is the opposite of engine.recording, so a recording engine publishes
           // false.
           AppUtilsKt.setValueIfChanged(recordingState, !engine.recording);
           Analytics.logEvent(engine.recording ? "recordpage_pause_button" : "recordpage_continue_button", null, null, 30);
       }
   }
}
