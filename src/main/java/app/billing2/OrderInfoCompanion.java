/*
 * Empty holder class; its public marker constructor only delegates to the private one.
 */
package app.billing2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderInfoCompanion {
    private OrderInfoCompanion() {
    }

    public OrderInfoCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
