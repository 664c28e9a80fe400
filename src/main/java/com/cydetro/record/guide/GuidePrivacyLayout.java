/*
 * Builds a screen that stacks an agree button at the bottom, a body text above it and a title
 * above the body, over a gradient background. The constructor creates the three children and then
 * sizes the button through updateButtonLayout, which runs again on every configuration change so
 * that orientation picks the button's width and the display height picks its bottom margin.
 * onMeasure gives every child the whole of this view's specs. onLayout places the children
 * bottom-up, and each placement reads the top of the child placed just before it.
 */
package com.cydetro.record.guide;

import app.util.AppUtils;

import app.langselect.GradientBackground;

import buttons.ButtonFactory;

import views.ViewUtils;


import kotlin.jvm.internal.Intrinsics;

import privacy.BodyTextConfig;
import privacy.AgreeButtonConfig;
import privacy.TitleTextConfig;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;

import widgets.ToastUtils;
import androidx.core.view.ViewGroupKt;

public final class GuidePrivacyLayout extends ViewGroup {
    public final MaterialButton button;
    public final AppCompatTextView bodyView;
    /**
     * Assigned 0 in the static initializer and passed as the used width, the used height and the
     * start and top margins.
     */
    public static final int ZERO_VALUE;
    public final AppCompatTextView titleView;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured as if no sibling used any space, so every child may claim the
        // full width and height of this view minus its own margins.
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            measureChildWithMargins(view, widthMeasureSpec, ZERO_VALUE, heightMeasureSpec, ZERO_VALUE);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public final void updateButtonLayout() {
        // fixed 500dp wide button in landscape, full width otherwise
        int width = AppUtils.isLandscape(this) ? ViewUtils.dp(500) : -1;
        MaterialButton button = this.button;
        // A new MarginLayoutParams starts with zero margins, so the margins must be applied after
        // this line; applying them before would lose them.
        button.setLayoutParams(new ViewGroup.MarginLayoutParams(width, ViewUtils.dp(54)));
        // smaller bottom margin on short screens
        AppUtils.setViewMarginsDefault(button, ViewUtils.dp(47), ZERO_VALUE, ViewUtils.dp(47), ViewUtils.dp(getResources().getDisplayMetrics().heightPixels < ViewUtils.dp(480) ? 32 : 72), 2);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // stacked bottom-up: button, body text above it, title above the body
        MaterialButton button = this.button;
        // Child coordinates are relative to this view, so bottom - top is the view's own height.
        int buttonTop = (bottom - top) - button.getMeasuredHeight();
        ViewGroup.LayoutParams buttonParams = button.getLayoutParams();
        ViewGroup.MarginLayoutParams buttonMargins = buttonParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) buttonParams : null;
        // The button's bottom sits its bottom margin above this view's bottom edge, e.g. height
        // 1000, button 108, margin 144 gives a top of 748. x is 0 and horizontal centring comes
        // from the gravity.
        ViewUtils.layoutAt(button, 0, buttonTop - (buttonMargins != null ? buttonMargins.bottomMargin : 0), Gravity.CENTER_HORIZONTAL);
        AppCompatTextView body = this.bodyView;
        ViewGroup.LayoutParams bodyStartParams = body.getLayoutParams();
        ViewGroup.MarginLayoutParams bodyStartMargins = bodyStartParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bodyStartParams : null;
        int bodyLeft = bodyStartMargins != null ? bodyStartMargins.leftMargin : 0;
        // button.getTop() is only correct because the button was laid out on the line above, so
        // the button, body, title order of these blocks must stay.
        int bodyTop = button.getTop() - body.getMeasuredHeight();
        ViewGroup.LayoutParams bodyBottomParams = body.getLayoutParams();
        ViewGroup.MarginLayoutParams bodyBottomMargins = bodyBottomParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bodyBottomParams : null;
        // The body's bottom margin is the gap between the body and the button, and its left margin
        // is its x offset.
        ViewUtils.layoutAt(body, bodyLeft, bodyTop - (bodyBottomMargins != null ? bodyBottomMargins.bottomMargin : 0), Gravity.START);
        AppCompatTextView title = this.titleView;
        ViewGroup.LayoutParams titleStartParams = title.getLayoutParams();
        ViewGroup.MarginLayoutParams titleStartMargins = titleStartParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleStartParams : null;
        int titleLeft = titleStartMargins != null ? titleStartMargins.leftMargin : 0;
        // The title is placed the same way relative to the body's freshly set top.
        int titleTop = body.getTop() - title.getMeasuredHeight();
        ViewGroup.LayoutParams titleBottomParams = title.getLayoutParams();
        ViewGroup.MarginLayoutParams titleBottomMargins = titleBottomParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleBottomParams : null;
        ViewUtils.layoutAt(title, titleLeft, titleTop - (titleBottomMargins != null ? titleBottomMargins.bottomMargin : 0), Gravity.START);
    }

    static {
        ZERO_VALUE = 0;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Reapplies the button width and bottom margin for the new orientation and display height.
        updateButtonLayout();
    }

    public GuidePrivacyLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The button is first given full width and a dp(54) height, and updateButtonLayout at the
        // end of the constructor replaces these params.
        this.button = ButtonFactory.addButton(this, -1, ViewUtils.dp(54), new AgreeButtonConfig(context), 4);
        this.titleView = ToastUtils.addTextView(this, -1, -2, TitleTextConfig.INSTANCE, 4);
        // The body config receives this layout, while the title uses a shared singleton config.
        this.bodyView = ToastUtils.addTextView(this, -1, -2, new BodyTextConfig(this), 4);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        setBackground(new GradientBackground(resources, 2131230843, false, 4, null));
        // Runs last, once the button field has been assigned.
        updateButtonLayout();
    }
}
