/*
 * Builds a rounded card for entering a redeem code: a title, a 50-dp input with a thin line under
 * it, and a row of cancel and confirm buttons split by a vertical separator. onMeasure measures
 * the four upper views, then forces each button to exactly half the width. onLayout stacks the
 * upper views and places the button row at the line's bottom. The keyboard follows the window
 * attach and detach callbacks. dismissCallback starts as a shared singleton until
 * setDismissCallback replaces it.
 */
package com.cydetro.record.more.ui;

import kotlin.collections.ArraysKt;

import views.ViewUtils;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;

import com.cydetro.record.R;

import widgets.ToastUtils;

import app.settings.ui.RedeemTitleStyle;
import app.settings.ui.DividerViewStyle;
import app.settings.ui.RedeemCodeInputStyle;
import app.settings.ui.NoOpAction;
import app.settings.ui.RedeemCancelStyle;
import app.settings.ui.RedeemConfirmStyle;
import app.settings.ui.SeparatorStyle;
import kotlin.collections.CollectionsKt;

public final class RedeemCodeLayout extends ViewGroup {
    public final AppCompatTextView titleView = ToastUtils.createTextView(this, 0, 0, RedeemTitleStyle.INSTANCE, 7);
    public final AppCompatEditText codeInput = ToastUtils.createEditText(this, ViewUtils.dp(50), RedeemCodeInputStyle.INSTANCE);
    /**
     * The line is full width and 0.5 dp tall; the separator below is 0.5 dp wide and 52 dp tall.
     */
    public final View inputLine = ToastUtils.createView(-1, ViewUtils.dp(0.5), DividerViewStyle.INSTANCE, this);
    public final View separator = ToastUtils.createView(ViewUtils.dp(0.5), ViewUtils.dp(52), SeparatorStyle.INSTANCE, this);
    /**
     * Both buttons are declared MATCH_PARENT wide, but onMeasure replaces that with an exact
     * half-width spec.
     */
    public final AppCompatTextView confirmButton = ToastUtils.createTextView(this, -1, -2, new RedeemConfirmStyle(this), 4);
    public final AppCompatTextView cancelButton = ToastUtils.createTextView(this, -1, -2, new RedeemCancelStyle(this), 4);
    /**
     * Replaced only by setDismissCallback, which rejects null.
     */
    public Function0 dismissCallback = NoOpAction.INSTANCE;

    @Override
    public final void onLayout(final boolean changed, int l, int t, int r, int b) {
        AppCompatTextView titleView = this.titleView;
        ViewGroup.LayoutParams titleLayoutParams = titleView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleParams = titleLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLayoutParams : null;
        // The title, input and separator are centred horizontally. The line under the
        // input uses START.
        ViewUtils.layoutAt(titleView, 0, titleParams != null ? titleParams.topMargin : 0, Gravity.CENTER_HORIZONTAL);
        AppCompatEditText codeInput = this.codeInput;
        ViewGroup.LayoutParams inputLayoutParams = codeInput.getLayoutParams();
        ViewGroup.MarginLayoutParams inputParams = inputLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) inputLayoutParams : null;
        // The input's top is the title's bottom plus its own top margin, and the line sits under
        // the input the same way; each falls back to 0 without margin params.
        ViewUtils.layoutAt(codeInput, 0, titleView.getBottom() + (inputParams != null ? inputParams.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        View line = this.inputLine;
        ViewGroup.LayoutParams lineLayoutParams = line.getLayoutParams();
        ViewGroup.MarginLayoutParams lineParams = lineLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lineLayoutParams : null;
        ViewUtils.layoutAt(line, 0, codeInput.getBottom() + (lineParams != null ? lineParams.topMargin : 0), GravityCompat.START);
        // The separator, cancel and confirm all share the line's bottom as their top. Cancel is
        // placed at x 0, and confirm is aligned to END.
        ViewUtils.layoutAt(this.separator, 0, line.getBottom(), Gravity.CENTER_HORIZONTAL);
        AppCompatTextView cancelButton = this.cancelButton;
        // Because each button is half the width, cancel fills the left half and confirm the right
        // half, with the centred separator on the boundary between them.
        ViewUtils.setPosition(cancelButton, 0, line.getBottom());
        AppCompatTextView confirmButton = this.confirmButton;
        ViewUtils.layoutAt(confirmButton, 0, line.getBottom(), GravityCompat.END);
    }

    public final void setDismissCallback(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dismissCallback = callback;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The keyboard shows on attach and hides on detach. Keep the two calls paired.
        ViewUtils.showKeyboard(this.codeInput);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewUtils.hideKeyboard(this.codeInput);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        AppCompatTextView titleView = this.titleView;
        AppCompatEditText codeInput = this.codeInput;
        View inputLine = this.inputLine;
        View separator = this.separator;
        for (View view : CollectionsKt.listOf(new View[]{titleView, codeInput, inputLine, separator})) {
            // The upper four views are measured against the full specs with nothing counted as
            // used, so each is offered the whole height; this call needs MarginLayoutParams on
            // each of them.
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // Half the spec size, rounded down: a 1001 px width gives each button 500 px, leaving one
        // pixel over.
        int halfWidth = View.MeasureSpec.getSize(widthMeasureSpec) / 2;
        int halfWidthSpec = View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY);
        measureChild(this.cancelButton, halfWidthSpec, heightMeasureSpec);
        AppCompatTextView confirmButton = this.confirmButton;
        measureChild(confirmButton, View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
        int totalHeight = 0;
        // The button row's height is taken from confirmButton alone, not from cancel or the
        // separator.
        for (View view : ArraysKt.asIterable(new View[]{titleView, codeInput, inputLine, confirmButton})) {
            totalHeight += ViewUtils.outerHeight(view);
        }
        // The total is the sum of the four outer heights, resolved against the spec: for example
        // 60 + 150 + 2 + 144 = 356 px is kept under UNSPECIFIED and capped by a smaller AT_MOST
        // size.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
    }

    public RedeemCodeLayout(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewUtils.setRoundBackground(this, ViewUtils.dpPx(20), 0, null, ViewUtils.getColor(this, R.color.appCard), 6);
        // The card assigns itself MATCH_PARENT params in both directions; a parent that adds it
        // with its own params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

}
