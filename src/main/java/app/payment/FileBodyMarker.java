/*
 * Stateless class whose public constructor takes a DefaultConstructorMarker, which may be null,
 * and then delegates.
 */
package app.payment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileBodyMarker {
    private FileBodyMarker() {}
    public FileBodyMarker(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
