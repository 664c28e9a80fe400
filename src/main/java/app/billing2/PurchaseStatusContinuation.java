/*
 * Saved state for suspending VipActivity.isVip. On resume it records the result, sets the sign bit
 * of label and re-enters isVip with this frame.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * A slot isVip may use to keep the activity across a suspension; this class never sets it.
     */
    public VipActivity viewModelRef;
    public final VipActivity outerViewModel;

    public PurchaseStatusContinuation(VipActivity vipActivity, Continuation continuation) {
        super(continuation);
        this.outerViewModel = vipActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return VipActivity.isVip(this.outerViewModel, this);
    }
}
