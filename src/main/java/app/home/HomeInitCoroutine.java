package app.home;

import com.cydetro.record.home.MainActivity;

public final class HomeInitCoroutine extends J3.j_2 implements P3.p_2 {
    public final MainActivity activity;

    public HomeInitCoroutine(MainActivity activity, H3.e_2<? super HomeInitCoroutine> continuation) {
        super(2, (H3.e_2) continuation);
        this.activity = activity;
    }

    /**
     * A fresh instance per launch, so every run gets its own continuation.
     */
    @Override
    public final H3.e_2 c(H3.e_2 continuation, Object obj) {
        return new HomeInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        Z3.H_2 scope = (Z3.H_2) obj;
        return ((HomeInitCoroutine) c((H3.e_2) obj2, scope)).j(D3.m_2.a);
    }

    /**
     * Finishes on the first call: it runs the view model's loader directly and always returns
     * D3.m_2.a, never the suspended marker.
     */
    @Override
    public final Object j(Object obj) {
        I3.a_2 suspended = I3.a_2.COROUTINE_SUSPENDED;
        I0.b_2.H(obj);
        int launchCount = MainActivity.launchCount;
        this.activity.getViewModel().loader.load();
        return D3.m_2.a;
    }
}
