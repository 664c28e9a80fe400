/*
 * Builds a full-size overlay: a backdrop filling the view and an upgrade button centred
 * horizontally and held above the bottom edge by its bottom margin. The button's width and margins
 * depend on orientation, and updateButtonLayout sets them at construction and again on every
 * configuration change. The BannerSource passed in goes only to the button's styler.
 */
package com.cydetro.record.vip;

import views.ViewUtils;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewKt;

import widgets.ToastUtils;

import com.google.android.material.button.MaterialButton;

import buttons.ButtonFactory;

import app.vip.ui.TouchableBackground;
import vipviews.UpgradeButtonStyler;

import app.billing2.BannerSource;

/**
 * The ViewConstructor lint check flags views that lack the standard constructors used for
 * inflation, and this one needs a BannerSource.
 */
@SuppressLint("ViewConstructor")
public final class OverUsedMask extends ViewGroup {

    public final View backdrop;
    public final MaterialButton upgradeButton;

    public OverUsedMask(BannerSource scenario, Context context) {
        super(context);
        // The backdrop is sized -1 by -1, the MATCH_PARENT value on both axes.
        this.backdrop = ToastUtils.createDivider(-1, -1, TouchableBackground.INSTANCE, this);
        this.upgradeButton = ButtonFactory.createButton(this, -1, ViewUtils.dp(60), new UpgradeButtonStyler(context, scenario), 4);
        this.updateButtonLayout();
    }

    public final void updateButtonLayout() {
        MaterialButton button = this.upgradeButton;
        // In landscape the button is 500dp wide; otherwise it is -1, filling the width.
        int width = AppUtils.isLandscape(button) ? ViewUtils.dp(500) : -1;
        // The layout params are replaced with new ones on each call, so the margins must be
        // applied after this line or they would be lost.
        button.setLayoutParams(new ViewGroup.MarginLayoutParams(width, ViewUtils.dp(60)));
        // Passes 32dp, 0 and 32dp, then a last value of 16dp in landscape or 60dp otherwise.
        // onLayout reads the bottom margin back to lift the button.
        AppUtils.setViewMarginsDefault(this.upgradeButton, ViewUtils.dp(32), 0, ViewUtils.dp(32), ViewUtils.dp(AppUtils.isLandscape(this.upgradeButton) ? 16 : 60), 2);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // After a rotation this recomputes the width and margins from the new orientation.
        this.updateButtonLayout();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewUtils.placeAt(this.backdrop, 0, 0);
        // y = view height − button height − bottom margin. For a 2000 px view, a 180 px button and
        // a 180 px margin, the button's top lands at 1640.
        ViewUtils.placeWithGravity(this.upgradeButton, 0, bottom - top - this.upgradeButton.getMeasuredHeight() - ViewKt.getMarginBottom(this.upgradeButton), Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The backdrop is measured without margins, while the button's margins count toward its
        // measurement.
        this.measureChild(this.backdrop, widthMeasureSpec, heightMeasureSpec);
        this.measureChildWithMargins(this.upgradeButton, widthMeasureSpec, 0, heightMeasureSpec, 0);
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
