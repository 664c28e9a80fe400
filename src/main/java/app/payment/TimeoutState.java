/*
 * Singleton ResultState labelled "Timeout"; the private constructor keeps INSTANCE the only
 * instance.
 */
package app.payment;

public final class TimeoutState extends ResultState {
    public static final TimeoutState INSTANCE = new TimeoutState();
    private TimeoutState() { super("Timeout", null); }
}
