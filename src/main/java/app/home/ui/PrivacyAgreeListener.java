/*
 * A click handler for the privacy popup that records the user's agreement through
 * AppContextProvider and then runs the popup's dismissCallback; the clicked view is ignored.
 */
package app.home.ui;

import config.AppContextProvider;
import free.talent.lect_mate.PrivacyPopupLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyAgreeListener extends Lambda implements Function1 {
    public final PrivacyPopupLayout layout;

    public PrivacyAgreeListener(PrivacyPopupLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        AppContextProvider.getInstance().markPrivacyAgreed();
        this.layout.dismissCallback.invoke();
        return Unit.INSTANCE;
    }
}
