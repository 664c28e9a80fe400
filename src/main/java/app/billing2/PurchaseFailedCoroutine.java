package app.billing2;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipActivity viewModel;

    public PurchaseFailedCoroutine(VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vipActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseFailedCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.onTeardown();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((PurchaseFailedCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
