/*
 * Empty companion class; both constructors make a stateless instance, and the public one ignores
 * its marker.
 */
package homeui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * HomeNavigationLayout's companion; it holds nothing (tabHeight is a static field there).
 */
public final class HomeNavigationLayoutCompanion {
    private HomeNavigationLayoutCompanion() {
    }

    public HomeNavigationLayoutCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
