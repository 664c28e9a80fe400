package app.billing2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PurchaseExceptionHandler extends AbstractCoroutineContextElement implements Z3.B_2 {
    public final VipActivity activity;

    public PurchaseExceptionHandler(Z3.A_2 key, VipActivity vipActivity) {
        super(key);
        this.activity = vipActivity;
    }

    @Override
    public final void o(Throwable th, CoroutineContext context) {
        VipActivity vipActivity = this.activity;
        LifecycleCoroutineScopeImpl scope = Z3.L_2.m(vipActivity);
        kotlinx.coroutines.scheduling.g_2 defaultScheduler = Z3.U_2.a;
        Z3.L_2.r(scope, kotlinx.coroutines.internal.r_2.a, new PurchaseFailedCoroutine(vipActivity, null), 2);
    }
}
