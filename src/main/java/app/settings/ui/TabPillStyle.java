/*
 * Draws a 6dp-rounded, themed border around the view it is given, through ViewUtils.applyBorder.
 * It keeps no state, so the one INSTANCE is reused by every caller.
 */
package app.settings.ui;

import android.view.View;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared style that gives a container a rounded, colored border; the color is resolved from each
 * view's own context.
 */
public final class TabPillStyle extends Lambda implements Function1 {

    public static final TabPillStyle INSTANCE = new TabPillStyle();

    public TabPillStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        // The argument is cast only to View, so any view type can take this border, not just text
        // views.
        View pill = (View) view;
        Intrinsics.checkNotNullParameter(pill, "$this$view");
        // The dpFloat(6) value is computed again on every call.
        ViewUtils.applyBorder(
                pill,
                ViewUtils.dpFloat(6),
                0,
                null,
                ViewUtils.getColor(pill, 2131099680),
                6);
        return Unit.INSTANCE;
    }
}
