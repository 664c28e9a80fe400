/*
 * Kotlin coroutine state for a suspended AppUtils.loadLanguageInfo call, keeping the request, the
 * last result and the resume label between suspensions.
 */
package app.payment;

import app.sentence.Subtitle;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public Subtitle request;
    public Object result;
    public int label;

    public SuspendCallState(Continuation<? super SuspendCallState> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin convention for marking a resumed call.
        // The re-entry below can pass null arguments because the call continues from this saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loadLanguageInfo(null, null, this);
    }
}
