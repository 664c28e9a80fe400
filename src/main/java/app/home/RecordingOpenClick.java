package app.home;

import android.content.Context;
import android.view.View;

import com.cydetro.record.audio.view.RecordingLayout;
import com.cydetro.record.home.MainActivity;

public final class RecordingOpenClick extends Q3.n_2 implements P3.l_2 {
    public final Context context;

    public RecordingOpenClick(Context context) {
        super(1);
        this.context = context;
    }

    /**
     * Opens RecordingLayout only when the stored context is the MainActivity itself. Any other
     * context makes the click do nothing.
     */
    @Override
    public final Object l(Object obj) {
        MainActivity activity;
        Q3.m_2.f((View) obj, "it");

        Context context = this.context;
        activity = null;
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }

        if (activity != null) {
            int launchCount = MainActivity.launchCount;
            activity.showView(RecordingLayout.class, null);
        }

        return D3.m_2.a;
    }
}
