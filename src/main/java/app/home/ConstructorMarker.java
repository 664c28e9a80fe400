/*
 * An empty class whose public constructor takes a DefaultConstructorMarker and only calls the
 * private one.
 */
package app.home;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(final DefaultConstructorMarker marker) {
        this();
    }
}
