/*
 * One shared function object sizes the MaterialButton, sets its margins, label, text style and
 * accent background, and leaves it disabled at 0.4 alpha.
 */
package humanparts;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydetro.record.R;
import com.google.android.material.button.MaterialButton;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The card's full-width submit button, 48dp tall with 16dp at the sides. It starts disabled: the
 * agree toggle (AgreeClickListener) enables it.
 */
public final class SubmitButtonInit extends Lambda implements Function1 {
    public static final SubmitButtonInit INSTANCE = new SubmitButtonInit();

    public SubmitButtonInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        MaterialButton button = (MaterialButton) view;
        Intrinsics.checkNotNullParameter(button, "$this$button");
        // Writes into the view's existing layout params; MATCH_PARENT width minus the 16dp side
        // margins gives the full-width look.
        button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        button.getLayoutParams().height = ViewUtils.dp(48);
        // The 20dp top margin separates the button from the content above it, and the 16dp bottom
        // margin ends the card.
        ViewUtils.updateMargins(button, ViewUtils.dp(16), ViewUtils.dp(20), ViewUtils.dp(16), ViewUtils.dp(16), 0);
        button.setText(R.string.human_submit);
        button.setTextSize(16F);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackgroundTintList(ColorStateList.valueOf(ViewUtils.getColor(button, R.color.accent)));
        // A 24dp radius is half the 48dp height, so both ends are fully round.
        button.setCornerRadius(ViewUtils.dp(24));
        // Zeroing the insets makes the background fill the whole 48dp instead of leaving
        // MaterialButton's default top and bottom gaps.
        button.setInsetTop(0);
        button.setInsetBottom(0);
        // Disabled at 0.4 alpha is the same pair AgreeClickListener writes for an unchecked
        // toggle, so change both together.
        button.setEnabled(false);
        button.setAlpha(0.4F);
        return Unit.INSTANCE;
    }
}
