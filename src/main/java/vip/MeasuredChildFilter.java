/*
 * Decides which of layout A's children take the capped width: invoke answers true for every child
 * except the title and the note.
 */
package vip;

import android.view.View;

import com.cydetro.record.subscription.ui.VipLayoutA;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Layout A's children measured in its capped width: all but the title and note (measured full width). */
public final class MeasuredChildFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public final VipLayoutA layout;

    public MeasuredChildFilter(VipLayoutA layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Boolean invoke(View child) {
        // Reference comparison, so only these exact view instances are left out.
        return child != this.layout.tvTitle && child != this.layout.tvNote;
    }
}
