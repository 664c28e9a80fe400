/*
 * Empty companion holder; LanguageItem creates its single instance through the marker constructor,
 * passing null.
 */
package app.language;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion {
    private Companion(){
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
