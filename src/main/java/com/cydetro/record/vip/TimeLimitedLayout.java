/*
 * A hand-laid ViewGroup whose constructor builds its three children through factory helpers.
 * onMeasure measures all three children but sizes the sheet from the title and the button only.
 * onLayout puts the icon at the top end, the title at its own margins and the button below the
 * title. onClose does nothing until setDismissCallback replaces it.
 */
package com.cydetro.record.vip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import app.vip.ui.NoOpAction;
import app.vip.ui.TimeLimitedIconView;
import app.vip.ui.TimeLimitedTitleText;
import app.vip.ui.TimeLimitedUpgradeButton;
import buttons.ButtonFactory;
import kotlin.jvm.functions.Function0;
import views.ViewUtils;
import widgets.ToastUtils;

/**
 * The sheet shown when no recording time is left: a close icon at the top end, the limit as a
 * title, and a button to upgrade (or, for VIP users, to close).
 */
public final class TimeLimitedLayout extends ViewGroup {
    /** True when one recording reached its own limit, false when the plan's total ran out. */
    public boolean singleLimit;
    /** Closes the sheet; the close icon and the button run it. */
    public Function0 onClose = NoOpAction.INSTANCE;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView titleText;
    public final MaterialButton upgradeButton;

    public TimeLimitedLayout(Context context) {
        super(context);
        this.closeIcon = ToastUtils.createImageView(this, 0, 0, new TimeLimitedIconView(this), 7);
        this.titleText = ToastUtils.createTextView(this, -1, 0, new TimeLimitedTitleText(this, context), 6);
        // Mask 4 keeps the given sizes, width -1 (MATCH_PARENT) and 48dp high, and adds the button
        // to this layout.
        this.upgradeButton = ButtonFactory.createButton(this, -1, ViewUtils.dp(48), new TimeLimitedUpgradeButton(this, context), 4);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans its parent's width and
        // takes its content's height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    public final void setDismissCallback(Function0 callback) {
        this.onClose = callback;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(this.closeIcon, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(this.titleText, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(this.upgradeButton, widthMeasureSpec, 0, heightMeasureSpec, 0);
        // The close icon overlaps the title's top margin, so only the title and button stack.
        int height = ViewUtils.heightWithMargins(this.titleText) + ViewUtils.heightWithMargins(this.upgradeButton);
        // resolveSize caps the summed height under an AT_MOST spec and takes an EXACTLY spec's
        // size as it stands.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(height, heightMeasureSpec));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewUtils.placeAt(this.closeIcon, 0, 0, Gravity.END);
        MarginLayoutParams titleParams = (MarginLayoutParams) this.titleText.getLayoutParams();
        ViewUtils.placeAt(this.titleText, titleParams.leftMargin, titleParams.topMargin, Gravity.START);
        MarginLayoutParams buttonParams = (MarginLayoutParams) this.upgradeButton.getLayoutParams();
        // The button's top is the laid-out title's bottom plus the button's top margin, so the
        // title must be placed first.
        ViewUtils.placeAt(this.upgradeButton, buttonParams.leftMargin, this.titleText.getBottom() + buttonParams.topMargin, Gravity.START);
    }
}
