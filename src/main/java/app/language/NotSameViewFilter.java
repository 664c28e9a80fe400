package app.language;

import android.view.View;

import com.cydetro.record.language.TranslateLanguageLayout;

public final class NotSameViewFilter extends Q3.n_2 implements P3.l_2 {
    public final TranslateLanguageLayout $layout;

    public NotSameViewFilter(TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$layout = translateLanguageLayout;
    }

    /**
     * Returns true for every view except the layout's languageList, which is filtered out.
     */
    @Override
    public final Object l(Object o) {
        View view = (View) o;
        Q3.m_2.f(view, "it");
        return Boolean.valueOf(!Q3.m_2.a(view, this.$layout.languageList));
    }
}
