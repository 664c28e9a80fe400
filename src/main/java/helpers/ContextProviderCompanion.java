/*
 * Stateless marker class; its constructor ignores the argument.
 */
package helpers;

/** The companion of com.cydetro.common.ContextProvider (ContextProvider.INSTANCE); its callers only check it. */
public final class ContextProviderCompanion {
    public ContextProviderCompanion(Object marker) {
    }
}
