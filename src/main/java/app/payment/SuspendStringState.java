/*
 * Kotlin coroutine state for a suspended AppUtils.submitSpeechRequest call, keeping the text,
 * request, last result and resume label between suspensions.
 */
package app.payment;

import app.sentence.Subtitle;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStringState extends ContinuationImpl {
    public String text;
    public Subtitle request;
    public Object result;
    public int label;

    public SuspendStringState(Continuation<? super SuspendStringState> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin convention for marking a resumed call,
        // so the null argument below is read from this saved state instead.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.submitSpeechRequest(null, this);
    }
}
