/*
 * Configures the privacy popup's agree button with margins, a text resource and rounded corners,
 * and routes its clicks to a PrivacyAgreeListener bound to the same popup layout.
 */
package app.home.ui;

import app.util.AppUtils;
import buttons.ButtonFactory;
import com.google.android.material.button.MaterialButton;
import free.talent.lect_mate.PrivacyPopupLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

public final class PrivacyButtonInit extends Lambda implements Function1 {
    public final PrivacyPopupLayout layout;

    public PrivacyButtonInit(PrivacyPopupLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        MaterialButton button = (MaterialButton) o;
        AppUtils.setViewMarginsDefault(button, ViewUtils.dp(16), ViewUtils.dp(24), ViewUtils.dp(16), 0, 8);
        button.setText(2131886351);
        button.setCornerRadius(ViewUtils.dp(27));
        // Passing this.layout lets the click reach this popup's dismissCallback after the
        // agreement is recorded.
        ButtonFactory.setClickAction(button, new PrivacyAgreeListener(this.layout));
        return Unit.INSTANCE;
    }
}
