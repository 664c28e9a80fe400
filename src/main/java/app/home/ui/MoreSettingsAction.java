/*
 * Click action for the home settings entry. Invoking it asks the hosting MainActivity to show
 * MoreLayout with a null argument, then logs the "home_setting_access" event. The event is logged
 * even when the context is not a MainActivity and no screen opens.
 */
package app.home.ui;

import android.content.Context;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.more.ui.MoreLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import analytics.Analytics;

public final class MoreSettingsAction extends Lambda implements Function0 {
    public final Context context;

    public MoreSettingsAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // A context that is not a MainActivity, a wrapper for example, yields null and skips
        // navigation.
        MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
        if (mainActivity != null) {
            mainActivity.showView(MoreLayout.class, null);
        }

        Analytics.logEvent("home_setting_access", null, null, 30);
        return Unit.INSTANCE;
    }
}
