/*
 * Supplies CreationExtras when invoked. A producer given at construction is tried first, and the
 * activity's defaults are the fallback. Nothing is read until invoke runs.
 */
package app.home;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryFallbackProvider extends Lambda implements Function0 {
    /**
     * Optional. When null, invoke returns the activity's default extras directly.
     */
    public final Function0 factoryProducer;
    public final ComponentActivity activity;

    public FactoryFallbackProvider(Function0 factoryProducer, ComponentActivity activity) {
        super(0);
        this.factoryProducer = factoryProducer;
        this.activity = activity;
    }

    /**
     * Same fallback rule: a non-null value from the producer wins, otherwise the activity's getDefaultViewModelCreationExtras() is
     * returned.
     */
    @Override
    public final Object invoke() {
        Function0 producer = this.factoryProducer;
        CreationExtras extras;
        if (producer != null) {
            // A non-CreationExtras result from the producer throws a ClassCastException at this
            // cast.
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Reached when there is no producer or the producer returned null.
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
