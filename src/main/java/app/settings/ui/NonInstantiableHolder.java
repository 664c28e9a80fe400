/*
 * Has no members; the public constructor that takes a DefaultConstructorMarker only delegates to
 * the private no-argument one.
 */
package app.settings.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NonInstantiableHolder {

    private NonInstantiableHolder() {
    }

    public NonInstantiableHolder(final DefaultConstructorMarker marker) {
        this();
    }

}
