/*
 * Back-press callback for the guide screens. invoke ignores the callback object it receives and
 * simply finishes the stored activity, so the press never moves between the guide's screens and
 * always closes them.
 */
package guideui;

import com.cydetro.record.guide.GuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Back on the first-start pages (privacy notice, start page) leaves the app: there is no page
 * behind them to go back to.
 */
public final class GuideBackHandler extends Lambda implements Function1 {
    public final GuideActivity activity;

    public GuideBackHandler(GuideActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object callback) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
