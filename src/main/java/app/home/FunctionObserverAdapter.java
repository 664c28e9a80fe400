package app.home;

/**
 * Forwards every value passed to b() to the wrapped function, and exposes that function through
 * a().
 */
public final class FunctionObserverAdapter implements androidx.lifecycle.N_2, Q3.i_2 {
    public final P3.l_2 function;

    public FunctionObserverAdapter(P3.l_2 function) {
        super();

        this.function = function;
    }

    @Override
    public final P3.l_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object param1Object) {
        this.function.l(param1Object);
    }

    /**
     * Equal only to objects implementing both interfaces whose function matches under Q3.m_2.a.
     * hashCode uses just the function, to stay consistent with this.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof androidx.lifecycle.N_2) || !(obj instanceof Q3.i_2)) {
            return false;
        }

        P3.l_2 functionDelegate = ((Q3.i_2) obj).a();
        z = Q3.m_2.a(this.function, functionDelegate);

        return z;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
