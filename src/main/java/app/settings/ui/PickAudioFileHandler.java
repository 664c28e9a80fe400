package app.settings.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.cydetro.record.home.MainActivity;

import app.langselect.AppUtilsKt;

public final class PickAudioFileHandler extends Q3.n_2 implements P3.l_2 {
    public final P3.l_2 onPicked;

    public PickAudioFileHandler(P3.l_2 onPicked) {
        super(1);
        this.onPicked = onPicked;
    }

    @Override
    public final Object l(Object obj) {
        Context context = (Context) obj;
        Q3.m_2.f(context, "context");
        // Only a MainActivity context can start the picker; any other context does nothing.
        ComponentActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
        if (activity != null) {
            d.f_2 contract = new d.f_2();
            C1.n_2 callback = new C1.n_2(this.onPicked, 7);
            // Registers under the key "select_file" on every call, before launching.
            c.l_2 launcher = activity.n.c("select_file", contract, callback);
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            // The type and the MIME types extra limit the picker to audio documents.
            intent.setType("audio/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", AppUtilsKt.AUDIO_MIME_TYPES);
            launcher.a(intent);
            return D3.m_2.a;
        }
        return D3.m_2.a;
    }
}
