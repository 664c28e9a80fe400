/*
 * Opens the system document picker for audio files from MainActivity and passes the picker's
 * ActivityResult to onPicked. Each call registers a new launcher on the activity's result registry
 * under the key "select_file" and launches it right away. With a Context other than MainActivity
 * nothing happens, and onPicked is never called.
 */
package app.settings.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.cydetro.record.home.MainActivity;

import app.langselect.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PickAudioFileHandler extends Lambda implements Function1 {
    public final Function1 onPicked;

    public PickAudioFileHandler(Function1 onPicked) {
        super(1);
        this.onPicked = onPicked;
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
        if (activity != null) {
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            ActivityResultCallback<ActivityResult> callback = this.onPicked::invoke;
            // The register overload that takes no LifecycleOwner can be used at any time, which is
            // what allows launching right after registering.
            ActivityResultLauncher launcher = activity.getActivityResultRegistry().register("select_file", contract, callback);
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("audio/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", AppUtilsKt.AUDIO_MIME_TYPES);
            launcher.launch(intent);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
