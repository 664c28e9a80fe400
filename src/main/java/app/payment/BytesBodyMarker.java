/*
 * Stateless class whose public constructor takes a DefaultConstructorMarker, which may be null,
 * and then delegates.
 */
package app.payment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BytesBodyMarker {
    private BytesBodyMarker() {}
    public BytesBodyMarker(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
