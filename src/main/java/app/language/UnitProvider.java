package app.language;

/**
 * Shared no-argument callable; b() returns the same constant on every call.
 */
public final class UnitProvider extends Q3.n_2 implements P3.a_2 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override
    public final Object b() {
        return D3.m_2.a;
    }
}
