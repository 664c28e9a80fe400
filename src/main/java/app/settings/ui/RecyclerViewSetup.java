/*
 * Prepares a language RecyclerView by adding a LanguageHeaderDecoration built from the stored
 * Context and turning overscroll off.
 */
package app.settings.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewSetup extends Lambda implements Function1 {
    public final Context context;

    public RecyclerViewSetup(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        RecyclerView recyclerView = (RecyclerView) view;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        // addItemDecoration adds to the list's decorations, so running this twice on one list
        // would draw the dividers and headers twice.
        recyclerView.addItemDecoration(new LanguageHeaderDecoration(this.context));
        recyclerView.setOverScrollMode(2);
        return Unit.INSTANCE;
    }
}
