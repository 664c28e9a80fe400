/*
 * A predicate over the layout's child views that returns true for every view except recyclerView
 * and overUsedMask.
 */
package app.playui;

import android.view.View;

import com.cydetro.record.play.AudioPlayLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotHeaderOrFooter extends Lambda implements Function1 {
    public final AudioPlayLayout layout;

    public NotHeaderOrFooter(AudioPlayLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        // A null view throws here, before any comparison.
        Intrinsics.checkNotNullParameter((View) view, "it");
        return Boolean.valueOf(!Intrinsics.areEqual(view, layout.recyclerView) && !Intrinsics.areEqual(view, layout.overUsedMask));
    }
}
