package app.language;

import android.view.View;

import com.cydetro.record.language.TranslateLanguageLayout;

public final class ConfirmLanguageClick extends Q3.n_2 implements P3.l_2 {
    public final TranslateLanguageLayout $layout;

    public ConfirmLanguageClick(TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$layout = translateLanguageLayout;
    }

    /**
     * Reports whatever translateLanguage is now, which may come from an earlier session. When it
     * is null, the layout only closes.
     */
    @Override
    public final Object l(Object o) {
        Q3.m_2.f((View) o, "it");
        LanguageManager.INSTANCE.getClass();
        LanguageItem translateLanguage = LanguageManager.translateLanguage;
        if (translateLanguage != null) {
            this.$layout.itemSelectedCallback.l(translateLanguage);
        }
        this.$layout.dismissCallback.b();
        return D3.m_2.a;
    }
}
