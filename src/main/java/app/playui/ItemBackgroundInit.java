package app.playui;

import android.view.View;

import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Row background. Night mode uses a flat color; day mode uses a drawable resource.
 */
public final class ItemBackgroundInit extends Lambda implements Function1 {
    public static final ItemBackgroundInit INSTANCE = new ItemBackgroundInit();

    public ItemBackgroundInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        View $this$view = (View) view;
        Intrinsics.checkNotNullParameter($this$view, "$this$view");
        if (AppUtils.isNightMode($this$view)) {
            $this$view.setBackgroundColor(ViewUtils.getColor($this$view, 2131099752));
        } else {
            $this$view.setBackgroundResource(2131230841);
        }
        return Unit.INSTANCE;
    }
}
