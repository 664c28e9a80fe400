/*
 * An empty holder; the public constructor takes a DefaultConstructorMarker only to delegate to the
 * private one.
 */
package recordutils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * LangSelectLayout's companion. It has no members: callers reach show through LangSelectLayout.show.
 */
public final class LanguageCompanion {
    private LanguageCompanion() {
    }

    public LanguageCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
