/*
 * Predicate over views that returns true for every view except the layout's extraView, boxed as
 * Boolean for Function1 callers.
 */
package app.playui;

import android.view.View;

import com.cydetro.record.play.AudioPlayHeaderLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotHeaderFilter extends Lambda implements Function1 {
    public final AudioPlayHeaderLayout layout;

    public NotHeaderFilter(AudioPlayHeaderLayout layout) {
        super(1);
        this.layout = layout;
    }

    private final boolean isNotHeader(AudioPlayHeaderLayout layout, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // areEqual compares with equals and treats two nulls as equal, so if extraView is null
        // every non-null view passes.
        return !Intrinsics.areEqual(it, layout.extraView);
    }

    @Override
    public final Object invoke(Object view) {
        return Boolean.valueOf(this.isNotHeader(this.layout, (View) view));
    }
}
