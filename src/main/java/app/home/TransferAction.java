package app.home;

import android.net.Uri;

import com.cydetro.record.audio.viewmodel.TransViewModel;
import com.cydetro.record.home.MainActivity;

import langselect.LanguageOption;

public final class TransferAction extends Q3.n_2 implements P3.p_2 {
    public final MainActivity activity;
    public final Uri uri;

    public TransferAction(MainActivity activity, Uri uri) {
        super(2);
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Takes the chosen language option and a flags value (any Number, widened to long). Asks the
     * activity's TransViewModel to translate the held uri into item.code.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        LanguageOption item = (LanguageOption) obj;
        long flags = ((Number) obj2).longValue();
        Q3.m_2.f(item, "item");

        TransViewModel viewModel = (TransViewModel) activity.transViewModel.a();
        String targetLanguage = item.code;
        Uri uri = this.uri;
        viewModel.translate(targetLanguage, uri, flags);

        return D3.m_2.a;
    }
}
