/*
 * A predicate that returns a Boolean for each child view passed in.
 */
package rating;

import android.view.View;

import com.cydetro.record.rate.RateLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** RateLayout's first measure pass: its children that are not GONE. */
public final class VisibleChildFilter extends Lambda implements Function1 {
    public final RateLayout layout;

    public VisibleChildFilter(RateLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        View child = (View) o;
        // INVISIBLE children pass because they still take space; a view whose parent is no longer
        // this layout is dropped even if it is visible.
        return Boolean.valueOf(child.getParent() == this.layout && child.getVisibility() != View.GONE);
    }
}
