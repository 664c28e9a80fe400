package app.billing2;

import kotlin.coroutines.Continuation;

public final class PaymentStatusContinuation extends J3.c_2 {
    public Object result;
    public int label;
    public final VipActivity viewModel;

    public PaymentStatusContinuation(VipActivity vipActivity, Continuation continuation) {
        super(continuation);
        this.viewModel = vipActivity;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return VipActivity.requestVip(this.viewModel, this);
    }
}
