/*
 * Connects the recording service to the main activity. On connect it stores the binder, if any, in
 * the view model. When recording is already under way, it sets the notification text to
 * "Recording" and posts the service notification again. Disconnection does nothing, so the stored
 * binder stays in place.
 */
package app.home;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.cydetro.record.R;
import com.cydetro.record.audio.AudioService;
import com.cydetro.record.home.MainActivity;

import recording.RecordBinder;
import recording.UsageStatsStore;
import kotlin.jvm.internal.Intrinsics;

public final class RecordServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public RecordServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        RecordBinder recordBinder;

        // A binder of any other type stores null, which replaces an earlier binder.
        if (service instanceof RecordBinder) {
            recordBinder = (RecordBinder) service;
        } else {
            recordBinder = null;
        }

        this.activity.getViewModel().settings = recordBinder;
        // Only an exact TRUE counts, so a null LiveData value is treated as not recording.
        boolean recording = Intrinsics.areEqual(UsageStatsStore.recording.getValue(), Boolean.TRUE);
        if (!recording) {
            return;
        }

        RecordBinder binder = this.activity.getViewModel().settings;
        if (binder != null) {
            AudioService audioService = binder.service;
            RemoteViews views = audioService.remoteViews;
            // remoteViews may be null. The notification is still posted in that case.
            if (views != null) {
                int resId = R.id.text_save_bar;
                views.setTextViewText(resId, "Recording");
            }

            audioService.postNotification();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
