package app.home;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryFallbackProvider extends Lambda implements Function0 {
    public final Function0 factoryProducer;
    public final ComponentActivity activity;

    public FactoryFallbackProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.factoryProducer = function0;
        this.activity = componentActivity;
    }

    /**
     * Same fallback rule: a non-null value from the producer wins, otherwise the activity's getDefaultViewModelCreationExtras() is
     * returned.
     */
    @Override
    public final Object invoke() {
        Function0 function0 = this.factoryProducer;
        CreationExtras factory;
        if (function0 != null) {
            factory = (CreationExtras) function0.invoke();
            if (factory != null) {
                return factory;
            }
        }

        factory = this.activity.getDefaultViewModelCreationExtras();
        return factory;
    }
}
