package app.billing2;

import app.util.ToastUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements s1.g_2 {
    public final Function0 onSetupSuccess;
    public final Function0 onSetupFailure;

    public BillingSetupListener(Function0 onSetupSuccess, Function0 onSetupFailure) {
        this.onSetupSuccess = onSetupSuccess;
        this.onSetupFailure = onSetupFailure;
    }

    @Override
    public final void e() {
        this.onSetupFailure.invoke();
    }

    @Override
    public final void f(s1.o_2 result) {
        Intrinsics.checkNotNullParameter(result, "result");
        (ToastUtils.isBillingOk(result) ? this.onSetupSuccess : this.onSetupFailure).invoke();
    }
}
