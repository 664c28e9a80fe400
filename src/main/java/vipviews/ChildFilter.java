/*
 * Decides which of layout D's children are measured against the whole page: invoke answers true
 * for every child except the picture.
 */
package vipviews;

import android.view.View;

import com.cydetro.record.subscription.ui.VipLayoutD;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Layout D's children measured against the whole page: all but the picture, which gets at most 40 % of its height. */
public final class ChildFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public final VipLayoutD layout;

    public ChildFilter(VipLayoutD layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Boolean invoke(View child) {
        // Reference comparison, so only the layout's own image view is left out.
        return child != this.layout.image;
    }
}
