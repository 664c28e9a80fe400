/*
 * Shares the audio behind the export sheet's current entry, then logs an audio export event. An
 * entry whose sortOrder is 1 is the bundled sample: it is copied once from raw resources into the
 * app's external audio folder and shared from there. Any other entry shares the file named by its
 * displayName. When there is no entry, or its displayName is null, nothing is shared, but the
 * event is still logged.
 */
package app.vip.ui;

import android.content.Context;

import com.cydetro.record.vip.ExportLayout;

import analytics.Analytics;
import app.sentence.Subtitle;
import views.ViewUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportAudioAction extends Lambda<Unit> implements Function0<Unit> {
    public final ExportLayout layout;
    public final Context context;

    public ExportAudioAction(ExportLayout exportLayout, Context context) {
        super(0);
        this.layout = exportLayout;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Subtitle entry = this.layout.entity;
        Context context = this.context;
        if (entry != null && entry.sortOrder == 1L) {
            // The bundled sample recording is copied out of the raw resources before sharing
            Intrinsics.checkNotNullParameter(context, "context");
            // The path is fixed, so every export of the sample reuses the same file.
            String path = context.getExternalFilesDir("audio") + "/example.mp3";
            InputStream inputStream = context.getResources().openRawResource(2131820544);
            Intrinsics.checkNotNullExpressionValue(inputStream, "context.resources.openRawResource(R.raw.example)");
            File copy;
            try (inputStream) {
                copy = new File(path);
                // An existing copy is shared as it is, so the resource is copied only when the
                // file is absent.
                if (!copy.exists()) {
                    try (OutputStream fileOutputStream = new FileOutputStream(copy)) {
                        // Copies in 1 KB chunks. read returns -1 at the end of the stream, and
                        // only the bytes actually read are written, so a short final chunk is not
                        // padded.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                }
            } catch (IOException exception) {
                // A part copy is not kept, so the next export copies the whole sample again.
                new File(path).delete();
                // After a failure copy is null, and that null is the value passed to shareFile
                // below.
                copy = null;
            }
            ViewUtils.shareFile(context, copy);
        } else if (entry != null) {
            String displayName = entry.displayName;
            if (displayName != null) {
                ViewUtils.shareFile(context, new File(displayName));
            }
        }
        // Logged on every call, whether or not a file was shared.
        Analytics.logEvent("filespage_export_type", "audio", null, 28);
        return Unit.INSTANCE;
    }
}
