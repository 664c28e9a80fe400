package redeem;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * PrivacyActivity's companion object: it has no members.
 */
public final class ActivityCompanion {

    private ActivityCompanion() {
    }

    public ActivityCompanion(final DefaultConstructorMarker marker) {
        this();
    }
}
