package app.billing2;

import app.ui.ButtonFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class PurchaseFailedCoroutine extends J3.j_2 implements Function2 {
    public final VipActivity viewModel;

    public PurchaseFailedCoroutine(VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vipActivity;
    }

    @Override
    public final Continuation c(Continuation continuation, Object obj) {
        return new PurchaseFailedCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object j(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ButtonFactory.throwOnFailure(obj);
        this.viewModel.onProductsLoadFailed();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z3.H_2 scope = (Z3.H_2) obj;
        return ((PurchaseFailedCoroutine) c((Continuation) obj2, scope)).j(Unit.INSTANCE);
    }
}
