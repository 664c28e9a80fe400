/*
 * Empty holder type, built through a constructor that takes a Kotlin DefaultConstructorMarker.
 */
package search;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SearchLayout's companion; SearchLayout makes it once when the class loads. It has no members.
 */
public final class SearchLayoutCompanion {

    public SearchLayoutCompanion(DefaultConstructorMarker marker) {
    }
}
