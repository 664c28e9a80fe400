/*
 * Saved state for suspending VipActivity.retryWithBackoff. The block, id array, count and index
 * fields keep the function's locals between suspensions. On resume it stores the result, sets the
 * sign bit of label and re-enters retryWithBackoff with a null first argument and this frame.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VipActivity outerViewModel;
    public VipActivity currentViewModel;
    public Function1 block;
    public Integer[] ids;
    public int count;
    public int index;

    public SuspendCallContinuation(VipActivity vipActivity, Continuation continuation) {
        super(continuation);
        this.outerViewModel = vipActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        int state = VipActivity.DEFAULT_STATE;
        return this.outerViewModel.retryWithBackoff(null, this);
    }
}
