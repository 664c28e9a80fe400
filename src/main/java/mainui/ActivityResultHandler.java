/*
 * One instance per launcher kind, all sharing MainActivity; kind decides what a result means. For
 * kind 2, the picked file's Uri goes to LangSelectLayout.show together with a ShareTransferAction
 * built for the same activity and Uri.
 */
package mainui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.utils.LangSelectLayout;

import app.home.ShareTransferAction;

/**
 * MainActivity's activity results. Kind 2 is the audio file picker: a picked file goes to the
 * language picker and then to translation, as a shared file does. Kinds 0 and 1 have no launch
 * that expects a result, so their results are ignored.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public final int kind;

    public ActivityResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The result code is never checked; for kind 2, only a missing intent or a missing Uri
        // stops the flow.
        if (kind != 2) {
            return;
        }
        Intent data = result.getData();
        // A null intent and an intent without data both give a null uri.
        Uri uri = data != null ? data.getData() : null;
        // A cancelled picker returns no file.
        if (uri != null) {
            LangSelectLayout.show(activity, uri, new ShareTransferAction(activity, uri));
        }
    }
}
