/*
 * Sets up the over-used mask's MaterialButton: text, size 17, a 30dp corner radius and a click
 * listener. The context and BannerSource given at construction are copied into a Click, which
 * calls launchPayGuide with them on each tap. The pay guide therefore always opens for the
 * scenario the mask was built with.
 */
package vipviews;

import android.content.Context;
import android.view.View;

import com.cydetro.record.R;
import com.google.android.material.button.MaterialButton;

import app.billing2.BannerSource;
import app.langselect.AppUtilsKt;
import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The over-used mask's button (OverUsedMask): "Upgrade to Pro", which opens the pay guide with the
 * mask's scenario.
 */
public final class UpgradeButtonStyler extends Lambda<Unit> implements Function1<MaterialButton, Unit> {
    /**
     * Kept only to hand on to Click; the styler does not use it itself.
     */
    public final Context context;
    public final BannerSource scenario;

    public UpgradeButtonStyler(Context context, BannerSource scenario) {
        super(1);
        this.context = context;
        this.scenario = scenario;
    }

    @Override
    public final Unit invoke(MaterialButton materialButton) {
        Intrinsics.checkNotNullParameter(materialButton, "$this$materialButton");
        materialButton.setText(R.string.upgrade_to_pro);
        materialButton.setTextSize(17.0f);
        // A 30dp radius gives fully rounded ends whenever the button is at most 60dp tall.
        materialButton.setCornerRadius(ViewUtils.dp(30));
        // Builds a new Click on each invoke, carrying the context and scenario captured at
        // construction.
        ButtonFactory.setClickListener(materialButton, new Click(this.context, this.scenario));
        return Unit.INSTANCE;
    }

    /** Opens the pay guide; VIP is only granted by a purchase there. */
    public static final class Click extends Lambda<Unit> implements Function1<View, Unit> {
        public final Context context;
        public final BannerSource scenario;

        public Click(Context context, BannerSource scenario) {
            super(1);
            this.context = context;
            this.scenario = scenario;
        }

        @Override
        public final Unit invoke(View view) {
            // Each tap launches the guide again.
            AppUtilsKt.launchPayGuide(this.context, this.scenario);
            return Unit.INSTANCE;
        }
    }
}
