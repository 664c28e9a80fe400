/*
 * A one-argument Kotlin predicate over VipLayoutB's children. It keeps every child except
 * dividerView and footerRightView, so a caller that filters the layout's children with it gets the
 * views that are stacked one under another.
 */
package vipviews;

import android.view.View;

import com.cydetro.record.subscription.ui.VipLayoutB;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Layout B's children that form its vertical stack: all but the sheet under the product cards (as tall as the page;
 * its top margin is counted on its own) and the privacy link (on the terms link's row).
 */
public final class LayoutFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public final VipLayoutB layout;

    public LayoutFilter(VipLayoutB layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Boolean invoke(View child) {
        // The test is by reference, so only those two view objects are left out, whatever their
        // type or visibility.
        return child != this.layout.dividerView && child != this.layout.footerRightView;
    }
}
