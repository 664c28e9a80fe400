/*
 * Applies the same reference test as LayoutFilter and also drops btnClose, giving a predicate for
 * summing only the child heights that must share the page.
 */
package vipviews;

import android.view.View;

import com.cydetro.record.subscription.ui.VipLayoutB;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Layout B's children whose heights must fit the page in landscape: the stack of LayoutFilter less the close
 * button, which landscape pins to the top end corner.
 */
public final class MeasureFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public final VipLayoutB layout;

    public MeasureFilter(VipLayoutB layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Boolean invoke(View child) {
        // Three identity checks against the layout's current fields; any other child passes,
        // hidden or not.
        return child != this.layout.dividerView && child != this.layout.footerRightView && child != this.layout.btnClose;
    }
}
