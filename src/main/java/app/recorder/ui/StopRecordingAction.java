/*
 * Ends a recording on a stop tap. It cancels the recording notification, stops and releases the
 * audio engine, closes the output stream and rewrites the WAV header with the final sizes. It then
 * resets the shared recording LiveData and session and launches SaveRecordingJob on the IO
 * dispatcher. The steps share static state in Recorder, Recorder.engine and RecordSession, and the
 * subtitle is read before sourceData and RecordSession.current are cleared.
 */
package app.recorder.ui;

import android.content.Context;
import android.media.AudioRecord;
import android.view.View;

import com.cydetro.record.audio.view.RecordFunctionBar;
import com.cydetro.record.audio.viewmodel.MainViewModel;

import analytics.Analytics;
import app.audio.AudioEngine;
import app.audio.Recorder;
import widgets.ToastUtils;
import app.audio.AudioConfig;
import recording.RecordBinder;
import app.recording.RecorderController;
import app.audio.WavHeader;
import app.sentence.Subtitle;
import app.session.RecordSession;
import stats.UsageStats;
import app.langselect.AppUtilsKt;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import androidx.core.app.NotificationManagerCompat;

public final class StopRecordingAction extends Lambda implements Function1 {
   public final RecordFunctionBar bar;
   public final Context context;

   public StopRecordingAction(RecordFunctionBar bar, Context context) {
      super(1);
      this.bar = bar;
      this.context = context;
   }

   @Override
   public final Object invoke(Object view) {
      this.stop((View) view);
      return Unit.INSTANCE;
   }

   public final void stop(View it) {
      try {
         Intrinsics.checkNotNullParameter(it, "it");
         long pressTimeMillis = System.currentTimeMillis();
         RecordSession.lastActionTime = pressTimeMillis;
         Analytics.logEvent("recordpage_end_button", null, null, 30);
         RecordBinder notification = RecordFunctionBar.viewModelOf(this.bar).settings;
         if (notification != null) {
            NotificationManagerCompat.from(notification.context).cancel(null, 1001);
         }
         AudioEngine engine = Recorder.engine;
         // Read before engine.duration is zeroed below. This captured value is logged and, where
         // no file was written, passed to SaveRecordingJob.
         long duration = engine.duration;
         Analytics.logEvent("record_per_time", String.valueOf(duration), null, 28);
         engine.stopped = true;
         engine.recording = false;
         AudioRecord audioRecord = engine.audioRecord;
         if (audioRecord != null) {
            audioRecord.release();
         }
         engine.audioRecord = null;
         engine.startTime = 0L;
         engine.duration = 0L;
         engine.handler.sendEmptyMessage(4);
         Recorder.callback = null;
         OutputStream outputStream = Recorder.outputStream;
         if (outputStream != null) {
            // Closed before the header rewrite, so the file length read below covers every byte
            // written.
            outputStream.close();
         }
         File outputFile = Recorder.outputFile;
         if (outputFile != null) {
            // Rewrite the WAV header now that the final file size is known.
            RandomAccessFile file = new RandomAccessFile(outputFile, "rw");
            try {
               file.seek(0L);
               // Sizes are handled as int, so this path covers files under 2 GiB.
               int length = (int) outputFile.length();
               AudioConfig format = engine.format;
               // In the 44-byte WAV header the RIFF size is the file size minus 8 and the data
               // size is the file size minus 44; a 320,044-byte file gives 320,036 and 320,000.
               file.write(WavHeader.create(format, length - 8, length - 44));
               // The record's length is the audio the file holds: a chunk read as stop was tapped
               // may have been written after engine.duration was read above.
               duration = (length - 44) * 1000L / format.getBytesPerSecond();
            } finally {
               file.close();
            }
         }
         Recorder.outputStream = null;
         // Read before the resets below and passed to SaveRecordingJob; it is null if data holds
         // no value.
         Subtitle subtitle = (Subtitle) RecordFunctionBar.viewModelOf(this.bar).data.getValue();
         MainViewModel model = RecordFunctionBar.viewModelOf(this.bar);
         MutableLiveData recordingState = RecorderController.isRecording;
         Boolean value = Boolean.FALSE;
         // Publishing false on isRecording and disabledState, and fresh UsageStats on usage,
         // resets the shared recording UI state.
         AppUtilsKt.setValueIfChanged(recordingState, value);
         model.sourceData.setValue(null);
         RecordSession.current = null;
         AppUtilsKt.setValueIfChanged(RecordFunctionBar.viewModelOf(this.bar).disabledState, value);
         AppUtilsKt.setValueIfChanged(RecorderController.usage, new UsageStats(0, 0, 0, 0, 12, null));
         CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(RecordFunctionBar.viewModelOf(this.bar));
         CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
         CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
         // The handler drops any failure of the save job, and viewModelScope cancels the job when
         // the view model is cleared.
         IgnoringExceptionHandler exceptionHandler = new IgnoringExceptionHandler(handlerKey);
         // The save job runs on the dispatcher from Dispatchers.getIO() with the subtitle and the captured
         // duration.
         BuildersKt.launch(scope, exceptionHandler.plus(ioDispatcher), CoroutineStart.DEFAULT, new SaveRecordingJob(subtitle, duration, this.bar, this.context, null));
      } catch (Throwable thrown) {
         // Any exception, including a checked IOException from closing or writing the file, is
         // rethrown unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rethrows a checked Throwable without declaring it: T is inferred as RuntimeException at the
    * call site and the cast is erased, so the original object propagates.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
