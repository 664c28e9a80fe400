/*
 * Saved state for suspending VipActivity.requestVip. On resume it stores the result, sets the sign
 * bit of label and calls requestVip again with this frame, so the function continues where it
 * suspended.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VipActivity viewModel;

    public PaymentStatusContinuation(VipActivity vipActivity, Continuation continuation) {
        super(continuation);
        this.viewModel = vipActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return VipActivity.requestVip(this.viewModel, this);
    }
}
