/*
 * Empty holder; SubscriptionStatus.Companion is built through its marker constructor.
 */
package app.billing2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionStatusCompanion {
    private SubscriptionStatusCompanion() {
    }

    public SubscriptionStatusCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
