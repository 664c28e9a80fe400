/*
 * Singleton ResultState labelled "Failed"; the private constructor keeps INSTANCE the only
 * instance.
 */
package app.payment;

public final class FailedState extends ResultState {
    public static final FailedState INSTANCE = new FailedState();
    private FailedState() { super("Failed", null); }
}
