/*
 * Styles the time-limit box's main button: 16dp side margins, 30dp top and bottom margins, a label
 * that differs for VIP and non-VIP users, and a TimeLimitedUpgradeClick for taps.
 */
package app.vip.ui;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.cydetro.record.vip.TimeLimitedLayout;

import app.billing2.VipManager;
import buttons.ButtonFactory;
import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeLimitedUpgradeButton extends Lambda<Unit> implements Function1<MaterialButton, Unit> {
    public final TimeLimitedLayout layout;
    public final Context context;

    public TimeLimitedUpgradeButton(TimeLimitedLayout timeLimitedLayout, Context context) {
        super(1);
        this.layout = timeLimitedLayout;
        this.context = context;
    }

    @Override
    public final Unit invoke(MaterialButton materialButton) {
        Intrinsics.checkNotNullParameter(materialButton, "$this$materialButton");
        AppUtils.setViewMargins(materialButton, ViewUtils.dpToPx(16), ViewUtils.dpToPx(30), ViewUtils.dpToPx(16), ViewUtils.dpToPx(30));

        // VIP status is read once, while styling. The label is not updated if the status changes
        // afterwards, so restyle the button to refresh it.
        materialButton.setText(VipManager.isVip() ? 2131886350 : 2131886956);
        ButtonFactory.setClickListener(materialButton, new TimeLimitedUpgradeClick(this.layout, this.context));
        return Unit.INSTANCE;
    }
}
