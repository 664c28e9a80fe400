/*
 * A one-argument Kotlin function that shows or hides the layout's lastToolButton according to a
 * Boolean flag.
 */
package app.home.ui;

import android.view.View;
import free.talent.lect_mate.LectHomeLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeVisibilityToggle extends Lambda implements Function1 {
    public final LectHomeLayout layout;

    public HomeVisibilityToggle(LectHomeLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null Boolean. True gives GONE, which also frees the button's
        // space, and false makes it visible.
        Boolean isTranscribe = (Boolean) o;
        this.layout.lastToolButton.setVisibility(!isTranscribe.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
