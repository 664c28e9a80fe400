/*
 * Starts recording on a RecordingLayout when microphone access is granted. Otherwise it shows the
 * permission layout, observes the view model's recordAllowed, and then either sets recordAllowed
 * to true or requests the RECORD_AUDIO permission from the hosting MainActivity.
 */
package app.recorder.ui;

import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.langselect.AppUtilsKt;

import com.cydetro.record.audio.view.RecordingLayout;
import com.cydetro.record.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingLayoutStartTask implements Runnable {
   public final RecordingLayout layout;

   public RecordingLayoutStartTask(RecordingLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void run() {
      RecordingLayout layout = this.layout;
      Context context = layout.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      boolean canRecord = AppUtilsKt.canRecordAudio(context);
      View permissionLayout = layout.permissionLayout;
      if (canRecord) {
         // Recording is started before the permission layout is hidden.
         layout.startRecording();
         permissionLayout.setVisibility(View.GONE);
      } else {
         permissionLayout.setVisibility(View.VISIBLE);
         // The layout acts as the LifecycleOwner, so the observation ends with it; running this
         // task again with the same observer and owner does not add a second registration.
         RecordingLayout.viewModelOf(layout).recordAllowed.observe(layout, layout.observer);
         Context layoutContext = layout.getContext();
         MainActivity activity;
         if (layoutContext instanceof MainActivity) {
            activity = (MainActivity) layoutContext;
         } else {
            activity = null;
         }
         if (activity != null) {
            // Checked again against the activity. If recording is allowed by now, recordAllowed is
            // set to true instead of prompting.
            if (AppUtilsKt.canRecordAudio(activity)) {
               AppUtilsKt.setValueIfChanged(activity.getViewModel().recordAllowed, true);
            } else {
               // Request code 228 is the value the activity's permission-result callback receives
               // for this request.
               ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 228);
            }
         }
      }
   }
}
