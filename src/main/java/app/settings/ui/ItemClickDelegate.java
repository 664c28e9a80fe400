/*
 * Handles clicks on a SettingsAdapter row. On click it reads the adapter's items entry at the
 * stored position, takes the Pair's second element as a Function1, and calls it with the bound
 * TextView's context; the first element of the Pair is not read here.
 */
package app.settings.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Pair;

public final class ItemClickDelegate extends Lambda implements Function1 {

    public final SettingsAdapter adapter;
    public final int position;
    public final TextView textView;

    public ItemClickDelegate(final SettingsAdapter adapter, final int position, final TextView textView) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public final Object invoke(final Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The position is fixed at construction, so the lookup uses the index the row had when it
        // was bound; an index outside items throws ArrayIndexOutOfBoundsException.
        Pair moreItem = this.adapter.items[this.position];
        Function1 action = (Function1) moreItem.getSecond();
        // Actions such as OpenAboutAction check this context for MainActivity, so it must come
        // from the row's view hierarchy.
        Context context = this.textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        action.invoke(context);
        return Unit.INSTANCE;
    }
}
