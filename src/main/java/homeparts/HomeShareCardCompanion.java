/*
 * Empty companion class: both the private constructor and the marker constructor build an instance
 * with no state.
 */
package homeparts;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * HomeShareCard's companion; it holds nothing.
 */
public final class HomeShareCardCompanion {
    private HomeShareCardCompanion() {
    }

    public HomeShareCardCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
