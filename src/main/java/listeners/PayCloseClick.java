/*
 * Click callback that finishes the held PayGuideActivity. It takes the view as a plain Object and
 * never reads it, so any argument works.
 */
package listeners;

import com.cydetro.record.subscription.PayGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The pay page's close icon: leaves the page. */
public final class PayCloseClick extends Lambda implements Function1 {
    public final PayGuideActivity activity;

    public PayCloseClick(PayGuideActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
