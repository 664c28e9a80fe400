package app.home;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider extends Q3.n_2 implements P3.a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * Reads activity.m() on each call, not at construction.
     */
    @Override
    public final Object b() {
        return this.activity.m();
    }
}
