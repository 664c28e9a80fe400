/*
 * Base for labelled singleton states. The public constructor ignores its marker and stores only
 * the label. FailedState, SucceedState and TimeoutState pass null for the marker.
 */
package app.payment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResultState {
    public final String label;

    private ResultState(String label) {
        this.label = label;
    }

    public ResultState(String label, DefaultConstructorMarker defaultConstructorMarker) {
        this(label);
    }
}
