/*
 * More-list action that, given a Context, asks MainActivity to show PrivacyLayout through
 * showView, passing null as the second argument.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.more.ui.PrivacyLayout;

public final class OpenPrivacyAction extends Lambda implements Function1 {

    public static final OpenPrivacyAction INSTANCE = new OpenPrivacyAction();

    public OpenPrivacyAction() {
        super(1);
    }

    @Override
    public final Object invoke(final Object context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A context that is not a MainActivity is ignored without error, so the action has no
        // effect there.
        MainActivity mainActivity = (context instanceof MainActivity) ? (MainActivity) context : null;
        if (mainActivity != null) {
            mainActivity.showView(PrivacyLayout.class, null);
        }
        return Unit.INSTANCE;
    }
}
