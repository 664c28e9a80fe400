/*
 * Configures the MaterialButton it is given and returns Unit, working as a Kotlin one-argument
 * function. The click goes through ButtonFactory to a PrivacyAgreeAction built with the same
 * Context.
 */
package privacy;

import android.content.Context;

import buttons.ButtonFactory;

import com.cydetro.record.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;

/** GuidePrivacyLayout's "Agree and continue" button (PrivacyAgreeAction). */
public final class AgreeButtonConfig extends Lambda implements Function1 {
    public final Context context;

    public AgreeButtonConfig(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        MaterialButton button = (MaterialButton) o;
        button.setText(R.string.privacy_agree);
        button.setCornerRadius(ViewUtils.dp(27));
        // The Context is handed on because PrivacyAgreeAction builds, with it, the GuideLayout
        // that replaces the notice.
        ButtonFactory.setClickAction(button, new PrivacyAgreeAction(this.context));
        return Unit.INSTANCE;
    }
}
