/*
 * Predicate used while measuring AliPayLayout. It returns true for every child except the layout's
 * titleView and subtitleView, comparing by reference.
 */
package subscription;

import android.view.View;

import com.cydetro.record.subscription.ui.AliPayLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The pay page's children measured in its capped width: all but the title and subtitle (measured full width). */
public final class ChildFilter extends Lambda implements Function1 {
    public final AliPayLayout layout;

    public ChildFilter(AliPayLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object child) {
        // The boolean is boxed to an Object because Function1 returns Object.
        return child != this.layout.titleView && child != this.layout.subtitleView;
    }
}
