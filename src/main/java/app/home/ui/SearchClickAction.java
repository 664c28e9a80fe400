/*
 * Click handler that opens search. Invoked with the clicked view, it asks the hosting MainActivity
 * to show SearchLayout with the "clear" argument, then logs "home_search_access". HintTextStyle
 * binds it to the search hint. The event is logged even when the context is not a MainActivity.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.search.SearchLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.Analytics;

public final class SearchClickAction extends Lambda implements Function1 {
    public final Context context;

    public SearchClickAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        // The view itself is not used. A non-View argument fails the cast, and a null one fails
        // the check.
        Intrinsics.checkNotNullParameter((View) view, "it");
        Context context = this.context;
        MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;

        if (mainActivity != null) {
            mainActivity.showView(SearchLayout.class, "clear");
        }

        Analytics.logEvent("home_search_access", null, null, 30);
        return Unit.INSTANCE;
    }
}
