package homeui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * HomeNavigationLayout's companion; it holds nothing (tabHeight is a static field there).
 */
public final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }
}
