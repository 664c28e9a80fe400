/*
 * Sets up the RecyclerView that lists search results with a top margin, a vertical
 * LinearLayoutManager and a SearchResultAdapter over the layout's results list. The adapter keeps
 * that same list by reference, so changes made through the layout show up once the adapter is
 * notified.
 */
package search;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.search.SearchLayout;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The result list under the input: one SearchResultItem a found record, over the layout's results
 * (filterItems refills that list and notifies the adapter).
 */
public final class ResultListSetup extends Lambda implements Function1 {
    public final SearchLayout layout;
    public final Context context;

    public ResultListSetup(SearchLayout layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        RecyclerView recyclerView = (RecyclerView) view;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        ViewUtils.updateMargins(recyclerView, 0, ViewUtils.dp(8), 0, 0, 13);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // layout.results is read when the view is built, so the layout must have created that list
        // before this runs.
        recyclerView.setAdapter(new SearchResultAdapter(layout.results));
        return Unit.INSTANCE;
    }
}
