/*
 * Supplies CreationExtras for a view model lazily. An optional producer is asked first, and the
 * activity's default extras are the fallback. The activity is read only when invoke runs.
 */
package app.home;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    /**
     * May be null. A null producer goes straight to the activity's default extras.
     */
    public final Function0 factoryProducer;
    public final ComponentActivity activity;

    public DefaultFactoryProvider(Function0 factoryProducer, ComponentActivity activity) {
        super(0);
        this.factoryProducer = factoryProducer;
        this.activity = activity;
    }

    /**
     * Prefers the producer's value when a producer exists and it returns non-null. Otherwise falls
     * back to the activity's getDefaultViewModelCreationExtras().
     */
    @Override
    public final Object invoke() {
        Function0 producer = this.factoryProducer;
        CreationExtras extras;
        if (producer != null) {
            // The producer's result is cast to CreationExtras, so a producer that returns another
            // type throws here.
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Example: if the producer exists but returns null, the result is still the activity's
        // extras.
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
