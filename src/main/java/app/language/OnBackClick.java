/*
 * Click handler that only runs the layout's dismiss callback. Unlike ConfirmLanguageClick, it
 * reports no selection, and RecentLabelStyle attaches it to its label.
 */
package app.language;

import android.view.View;

import com.cydetro.record.language.TranslateLanguageLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnBackClick extends Lambda implements Function1 {
    public final TranslateLanguageLayout layout;

    public OnBackClick(TranslateLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        this.layout.dismissCallback.invoke();
        return Unit.INSTANCE;
    }
}
