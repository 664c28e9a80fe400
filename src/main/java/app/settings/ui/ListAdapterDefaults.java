/*
 * Holds no state; LanguageListAdapter creates one through the marker constructor for its static
 * defaults field.
 */
package app.settings.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListAdapterDefaults {
    private ListAdapterDefaults() {
    }

    public ListAdapterDefaults(DefaultConstructorMarker marker) {
        this();
    }
}
