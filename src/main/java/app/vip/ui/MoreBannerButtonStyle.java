/*
 * Styles the banner's Material button: 42dp side margins, 10dp above and 25dp below, a fixed
 * label, and a click handler that opens the paywall with the MoreBanner source.
 */
package app.vip.ui;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

import buttons.ButtonFactory;
import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreBannerButtonStyle extends Lambda<Unit> implements Function1<MaterialButton, Unit> {
    public final Context context;

    public MoreBannerButtonStyle(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Unit invoke(MaterialButton materialButton) {
        Intrinsics.checkNotNullParameter(materialButton, "$this$materialButton");
        // Margins are converted from dp each time the styler runs, so they scale with screen
        // density.
        AppUtils.setViewMargins(materialButton, ViewUtils.dpToPx(42), ViewUtils.dpToPx(10), ViewUtils.dpToPx(42), ViewUtils.dpToPx(25));
        materialButton.setText(2131886286);
        ButtonFactory.setClickListener(materialButton, new MoreBannerClick(this.context));
        return Unit.INSTANCE;
    }
}
