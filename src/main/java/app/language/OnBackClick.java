package app.language;

import android.view.View;

import com.cydetro.record.language.TranslateLanguageLayout;

public final class OnBackClick extends Q3.n_2 implements P3.l_2 {
    public final TranslateLanguageLayout $layout;

    public OnBackClick(TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$layout = translateLanguageLayout;
    }

    /**
     * Closes the layout without touching translateLanguage, the recent list or preferences.
     */
    @Override
    public final Object l(Object o) {
        Q3.m_2.f((View) o, "it");
        this.$layout.dismissCallback.b();
        return D3.m_2.a;
    }
}
