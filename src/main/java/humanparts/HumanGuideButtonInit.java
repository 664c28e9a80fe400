/*
 * One shared function object styles the MaterialButton it is given: label, 12sp white text in the
 * string's own case, an accent-tinted background and round corners. It then strips the button's
 * built-in spacing and sets a right margin.
 */
package humanparts;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.cydetro.record.R;
import com.google.android.material.button.MaterialButton;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The banner's 68x32dp "Order" button, 12dp from the right edge; AudioPlayLayout gives it its click
 * (TranscriptionBannerClick).
 */
public final class HumanGuideButtonInit extends Lambda implements Function1 {
    public static final HumanGuideButtonInit INSTANCE = new HumanGuideButtonInit();

    public HumanGuideButtonInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        MaterialButton button = (MaterialButton) view;
        Intrinsics.checkNotNullParameter(button, "$this$button");
        button.setText(R.string.human_guide_button);
        button.setTextSize(12F);
        // Keeps the string's own letter case instead of the button theme's capitals.
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackgroundTintList(ColorStateList.valueOf(ViewUtils.getColor(button, R.color.accent)));
        // A 16dp radius is half the 32dp height, which makes both ends fully round.
        button.setCornerRadius(ViewUtils.dp(16));
        // Without the default insets and minimum sizes the text fits the 32dp height.
        button.setInsetTop(0);
        button.setInsetBottom(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        // Zero padding leaves the whole 68dp width to the text.
        button.setPadding(0, 0, 0, 0);
        // Only the end margin is set, 12dp, which keeps the button off the card's right edge.
        ViewUtils.updateMargins(button, 0, 0, ViewUtils.dp(12), 0, 11);
        return Unit.INSTANCE;
    }
}
