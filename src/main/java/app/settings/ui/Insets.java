/*
 * An immutable left and top pair; the no-argument and marker constructors both end in the two-int
 * constructor.
 */
package app.settings.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Insets {
    public final int left;
    public final int top;

    public Insets() {
        this(0, 0, 3, null);
    }

    public Insets(int left, int top) {
        this.left = left;
        this.top = top;
    }

    // Bits of mask select which arguments fall back to 0
    public Insets(int left, int top, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 with left 5 and top 9 gives (5, 0), and mask 3, as the no-argument
        // constructor passes, gives (0, 0).
        this((mask & 1) != 0 ? 0 : left, (mask & 2) != 0 ? 0 : top);
    }
}
