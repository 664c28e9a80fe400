/*
 * Chooses a row background by theme: a flat color in night mode, otherwise a drawable resource. It
 * holds no state, so the single INSTANCE can be shared.
 */
package app.playui;

import android.view.View;

import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemBackgroundInit extends Lambda implements Function1 {
    public static final ItemBackgroundInit INSTANCE = new ItemBackgroundInit();

    public ItemBackgroundInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        View itemView = (View) view;
        Intrinsics.checkNotNullParameter(itemView, "$this$view");
        if (AppUtils.isNightMode(itemView)) {
            itemView.setBackgroundColor(ViewUtils.getColor(itemView, 2131099752));
        } else {
            // Each branch replaces the whole background, so running the styler again never layers
            // the two.
            itemView.setBackgroundResource(2131230841);
        }
        return Unit.INSTANCE;
    }
}
