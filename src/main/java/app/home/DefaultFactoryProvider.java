package app.home;

import androidx.activity.ComponentActivity;

import h0.c_2;

public final class DefaultFactoryProvider extends Q3.n_2 implements P3.a_2 {
    public final P3.a_2 factoryProducer;
    public final ComponentActivity activity;

    public DefaultFactoryProvider(P3.a_2 function0, ComponentActivity componentActivity) {
        super(0);
        this.factoryProducer = function0;
        this.activity = componentActivity;
    }

    /**
     * Prefers the producer's value when a producer exists and it returns non-null. Otherwise falls
     * back to the activity's a().
     */
    @Override
    public final Object b() {
        P3.a_2 function0 = this.factoryProducer;
        c_2 factory;
        if (function0 != null) {
            factory = (c_2) function0.b();
            if (factory != null) {
                return factory;
            }
        }

        factory = this.activity.a();
        return factory;
    }
}
