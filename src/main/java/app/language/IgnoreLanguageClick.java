package app.language;

/**
 * Shared handler that accepts a LanguageItem and has no other effect.
 */
public final class IgnoreLanguageClick extends Q3.n_2 implements P3.l_2 {
    public static final IgnoreLanguageClick INSTANCE = new IgnoreLanguageClick();

    public IgnoreLanguageClick() {
        super(1);
    }

    @Override
    public final Object l(Object o) {
        Q3.m_2.f((LanguageItem) o, "it");
        return D3.m_2.a;
    }
}
