/*
 * Singleton ResultState labelled "Succeed"; the private constructor keeps INSTANCE the only
 * instance.
 */
package app.payment;

public final class SucceedState extends ResultState {
    public static final SucceedState INSTANCE = new SucceedState();
    private SucceedState() { super("Succeed", null); }
}
