/*
 * Suspend block that calls VipActivity.onCleanup once and finishes, with no suspension point.
 */
package app.billing2;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipActivity activity;

    public PurchaseSuccessCoroutine(VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vipActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseSuccessCoroutine(this.activity, continuation);
    }

    /**
     * A failed start result is rethrown first, so onCleanup runs only on a normal start.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.activity.onCleanup();
        return Unit.INSTANCE;
    }

    /**
     * Each invocation creates a fresh instance with the given continuation and runs it at once
     * with Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((PurchaseSuccessCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
