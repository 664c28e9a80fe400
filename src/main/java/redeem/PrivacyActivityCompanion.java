/*
 * Empty holder; the public constructor takes a DefaultConstructorMarker only to delegate to the
 * private one.
 */
package redeem;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * PrivacyActivity's companion object: it has no members.
 */
public final class PrivacyActivityCompanion {

    private PrivacyActivityCompanion() {
    }

    public PrivacyActivityCompanion(final DefaultConstructorMarker marker) {
        this();
    }
}
