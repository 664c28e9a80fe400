package app.billing2;

import kotlin.coroutines.Continuation;

public final class PurchaseStatusContinuation extends J3.c_2 {
    public Object result;
    public int label;
    public VipActivity viewModelRef;
    public final VipActivity outerViewModel;

    public PurchaseStatusContinuation(VipActivity vipActivity, Continuation continuation) {
        super(continuation);
        this.outerViewModel = vipActivity;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return VipActivity.isVip(this.outerViewModel, this);
    }
}
