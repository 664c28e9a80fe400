/*
 * Styles the pay page's confirm MaterialButton. It holds no state, so one shared INSTANCE serves
 * every caller, and its text and colours are read from resources on each call. As a one-argument
 * Kotlin Lambda, it returns Unit after styling.
 */
package subscription;

import android.content.res.ColorStateList;

import com.cydetro.record.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The pay page's confirm button: "Start free trial", white on the accent colour, fully rounded. */
public final class ButtonSetup extends Lambda implements Function1 {
    public static final ButtonSetup INSTANCE = new ButtonSetup();

    public ButtonSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        MaterialButton button = (MaterialButton) receiver;
        Intrinsics.checkNotNullParameter(button, "$this$materialButton");
        button.setText(R.string.start_free_trial);
        button.setAllCaps(false);
        ViewUtils.setTextStyle(button, 17f, R.color.colorWhite, 700);
        button.setBackgroundTintList(ColorStateList.valueOf(ViewUtils.getColor(button, R.color.accent)));
        // 27dp corners round the ends fully only while the button is at most 54dp tall.
        button.setCornerRadius(ViewUtils.dp(27));
        return Unit.INSTANCE;
    }
}
