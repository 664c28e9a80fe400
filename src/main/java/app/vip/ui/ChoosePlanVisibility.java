package app.vip.ui;

import android.view.View;
import com.cydetro.record.vip.VipStatusLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChoosePlanVisibility extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VipStatusLayout layout;

    public ChoosePlanVisibility(VipStatusLayout vipStatusLayout) {
        super(1);
        this.layout = vipStatusLayout;
    }

    @Override
    public final Unit invoke(Boolean vip) {
        // VISIBLE when the flag is false and GONE when it is true. A null Boolean
        // throws when it is unboxed.
        this.layout.getBtnChoosePlan().setVisibility(!vip.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
