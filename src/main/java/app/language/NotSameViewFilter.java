/*
 * Predicate over views that returns true for every view except the layout's language list,
 * compared with Intrinsics.areEqual, so that list can be filtered out of a set of views.
 */
package app.language;

import android.view.View;

import com.cydetro.record.language.TranslateLanguageLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotSameViewFilter extends Lambda implements Function1 {
    public final TranslateLanguageLayout layout;

    public NotSameViewFilter(TranslateLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(!Intrinsics.areEqual(view, this.layout.languageList));
    }
}
