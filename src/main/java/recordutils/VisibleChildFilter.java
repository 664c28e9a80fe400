/*
 * A predicate for the children counted in the sheet's height. It is true only for a child that is
 * not GONE and is not actionIcon.
 */
package recordutils;

import android.view.View;

import com.cydetro.record.utils.AudioDurationLimitedLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The children that stack in the duration-limit sheet's height: the shown ones, less the close icon,
 * which sits at the top outside the stack.
 */
public final class VisibleChildFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public final AudioDurationLimitedLayout $layout;

    public VisibleChildFilter(AudioDurationLimitedLayout layout) {
        super(1);
        this.$layout = layout;
    }

    @Override
    public final Boolean invoke(View view) {
        // INVISIBLE children still pass, since they keep their space; only GONE drops out.
        return view.getVisibility() != View.GONE && view != this.$layout.actionIcon;
    }
}
