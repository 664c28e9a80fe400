/*
 * Shows the same fixed string resource as a toast on the main activity for each String it
 * receives.
 */
package app.home;

import com.cydetro.record.home.MainActivity;

import widgets.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public ShowMessageAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object messageValue) {
        String message = (String) messageValue;

        ToastUtils.show(activity, 2131886581);
        return Unit.INSTANCE;
    }
}
