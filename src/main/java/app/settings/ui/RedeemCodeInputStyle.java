/*
 * A shared styling function for the redeem code EditText. It sets margins, text color, background,
 * line mode, alignment, size and IME action in one call.
 */
package app.settings.ui;

import android.view.Gravity;
import android.widget.EditText;

import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

/**
 * Styles the code input as a single centred 18sp line on a rounded background whose fill and 0.5dp
 * outline share one color.
 */
public final class RedeemCodeInputStyle extends Lambda implements Function1 {

    public static final RedeemCodeInputStyle INSTANCE = new RedeemCodeInputStyle();

    public RedeemCodeInputStyle() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        EditText editText = (EditText) view;
        Intrinsics.checkNotNullParameter(editText, "$this$editText");
        // The margins are 16dp on the sides and 18dp on top, with no bottom margin.
        AppUtils.setViewMarginsDefault(
                editText,
                ViewUtils.dp(16),
                ViewUtils.dp(18),
                ViewUtils.dp(16),
                0,
                8);
        // The text color and the background color below are both looked up through the view.
        editText.setTextColor(ViewUtils.getColor(editText, 2131100429));
        // The corner radius is 12dp and the outline 0.5dp. The same color resource is looked up
        // twice, once for each color argument.
        editText.setBackground(
                ViewUtils.createRoundRect(
                        ViewUtils.dpFloat(12),
                        ViewUtils.dp(0.5),
                        ViewUtils.getColor(editText, 2131100407),
                        ViewUtils.getColor(editText, 2131100407)));
        // A single line keeps Enter from inserting a newline, so the IME action below is offered
        // instead.
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(18.0f);
        // 6 is EditorInfo.IME_ACTION_DONE.
        editText.setImeOptions(6);
        return Unit.INSTANCE;
    }
}
