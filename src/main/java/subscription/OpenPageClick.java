/*
 * A click handler that opens one of two pages through the stored context. The choice is fixed
 * once, at construction, by privacy, and the clicked view is ignored.
 */
package subscription;

import android.content.Context;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A click on one of the pay page's links: opens the privacy page, or the terms page. */
public final class OpenPageClick extends Lambda implements Function1 {
    public final Context context;
    public final boolean privacy;

    public OpenPageClick(Context context, boolean privacy) {
        super(1);
        this.context = context;
        this.privacy = privacy;
    }

    @Override
    public final Object invoke(Object view) {
        // true opens the privacy page, and false opens the terms page.
        if (this.privacy) {
            AppUtils.openPrivacyPage(this.context);
        } else {
            AppUtils.openTermsPage(this.context);
        }
        return Unit.INSTANCE;
    }
}
