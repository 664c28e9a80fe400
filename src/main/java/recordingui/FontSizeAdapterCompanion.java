/*
 * Holds no state; the DefaultConstructorMarker constructor only delegates to the private
 * no-argument one.
 */
package recordingui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FontSizeAdapterCompanion {
    private FontSizeAdapterCompanion() {
    }

    public FontSizeAdapterCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
