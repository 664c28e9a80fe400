/*
 * GuideLayout's init lambda for its MaterialButton. It sets the label and corner radius, then
 * attaches a GuideStartAction built from the stored context, so the tap later launches from that
 * context.
 */
package guideui;

import android.content.Context;

import buttons.ButtonFactory;

import com.cydetro.record.R;
import com.cydetro.record.guide.GuideLayout;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;

/** The start page's button: "Continue", rounded like the privacy popup's; a tap opens the app. */
public final class ActionButtonSetup extends Lambda implements Function1 {
    public final GuideLayout layout;
    public final Context context;

    public ActionButtonSetup(GuideLayout layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException if the lambda is applied to anything but a
        // MaterialButton.
        MaterialButton button = (MaterialButton) o;
        button.setText(R.string.action_continue);
        button.setCornerRadius(ViewUtils.dp(27));
        // The click lambda receives the tapped view and ignores it, using only the captured
        // context.
        ButtonFactory.setClickAction(button, new GuideStartAction(this.context));
        return Unit.INSTANCE;
    }
}
