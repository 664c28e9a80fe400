/*
 * Click lambda for the home tab of one HomeNavigationLayout.
 */
package homeui;

import android.view.View;

import com.cydetro.record.home.HomeNavigationLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the home tab: styles it as selected and the other tab as not, then selects tab 0.
 */
public final class TabHomeClick extends Lambda implements Function1 {
    public final HomeNavigationLayout layout;

    public TabHomeClick(HomeNavigationLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Both tabs are styled before the callback, so the bar shows the new selection even while
        // tabSelectedAction is still the no-op default.
        HomeNavigationLayout.applyTabStyle(this.layout.tabHome, true);
        HomeNavigationLayout.applyTabStyle(this.layout.tabMine, false);
        // Index 0 is the home tab; CenterIconClick sends 1.
        this.layout.tabSelectedAction.invoke(0);
        return Unit.INSTANCE;
    }
}
