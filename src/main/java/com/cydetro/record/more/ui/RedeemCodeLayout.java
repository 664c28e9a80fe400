package com.cydetro.record.more.ui;

import kotlin.collections.ArraysKt;

import views.ViewUtils;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;

import com.cydetro.record.R;

import widgets.ToastUtils;

import app.settings.ui.AboutTitleStyle;
import app.settings.ui.DividerViewStyle;
import app.settings.ui.EditTextStyle;
import app.settings.ui.NoOpAction;
import app.settings.ui.RedeemButtonStyle;
import app.settings.ui.RedeemLinkStyle;
import app.settings.ui.SeparatorStyle;
import kotlin.collections.CollectionsKt;

/**
 * Card with title, code input, a line under the input, a thin separator, and confirm and cancel
 * buttons that each take half the width.
 */
public final class RedeemCodeLayout extends ViewGroup {
    public final AppCompatTextView titleView = ToastUtils.createTextView(this, 0, 0, AboutTitleStyle.INSTANCE, 7);
    public final AppCompatEditText codeInput = ToastUtils.createEditText(this, ViewUtils.dp(50), EditTextStyle.INSTANCE);
    public final View inputBackground = ToastUtils.createView(-1, ViewUtils.dp((double) 0.5f), DividerViewStyle.INSTANCE, this);
    public final View submitButton = ToastUtils.createView(ViewUtils.dp((double) 0.5f), ViewUtils.dp(52), SeparatorStyle.INSTANCE, this);
    public final AppCompatTextView cancelButton = ToastUtils.createTextView(this, -1, -2, new RedeemLinkStyle(this), 4);
    public final AppCompatTextView confirmButton = ToastUtils.createTextView(this, -1, -2, new RedeemButtonStyle(this), 4);
    public Function0 dismissCallback = NoOpAction.INSTANCE;

    @Override
    public final void onLayout(final boolean changed, int l, int t, int r, int b) {
        AppCompatTextView titleView = this.titleView;
        ViewGroup.LayoutParams startMargin = titleView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleParams = startMargin instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) startMargin : null;
        // The title, input and separator are centred horizontally (gravity 1). The line under the
        // input uses START.
        ViewUtils.layoutAt(titleView, 0, titleParams != null ? titleParams.topMargin : 0, 1);
        AppCompatEditText codeInput = this.codeInput;
        ViewGroup.LayoutParams startMargin2 = codeInput.getLayoutParams();
        ViewGroup.MarginLayoutParams inputParams = startMargin2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) startMargin2 : null;
        ViewUtils.layoutAt(codeInput, 0, titleView.getBottom() + (inputParams != null ? inputParams.topMargin : 0), 1);
        View view = this.inputBackground;
        ViewGroup.LayoutParams startMargin3 = view.getLayoutParams();
        ViewGroup.MarginLayoutParams lineParams = startMargin3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) startMargin3 : null;
        ViewUtils.layoutAt(view, 0, codeInput.getBottom() + (lineParams != null ? lineParams.topMargin : 0), GravityCompat.START);
        // The separator, confirm and cancel all share the line's bottom as their top. Confirm is
        // placed at x 0, and cancel is aligned to END.
        ViewUtils.layoutAt(this.submitButton, 0, view.getBottom(), 1);
        AppCompatTextView appCompatTextView = this.confirmButton;
        ViewUtils.setPosition(appCompatTextView, 0, view.getBottom());
        AppCompatTextView cancelButtonView = this.cancelButton;
        ViewUtils.layoutAt(cancelButtonView, 0, view.getBottom(), GravityCompat.END);
    }

    public final void setDismissCallback(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dismissCallback = callback;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Watching starts on attach and stops on detach. Keep the two calls paired.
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
        View inputBackground = this.inputBackground;
        View submitButton = this.submitButton;
        for (View view : CollectionsKt.listOf(new View[]{titleView, codeInput, inputBackground, submitButton})) {
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // Each button gets exactly half the width. For example, 1080 gives 540 each, and 1081 also
        // gives 540 each, leaving 1 px unused.
        int newWidthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec) / 2;
        int i = View.MeasureSpec.makeMeasureSpec(newWidthMeasureSpec, 1073741824);
        measureChild(this.confirmButton, i, heightMeasureSpec);
        AppCompatTextView cancelButton = this.cancelButton;
        measureChild(cancelButton, View.MeasureSpec.makeMeasureSpec(newWidthMeasureSpec, 1073741824), heightMeasureSpec);
        int verticalPadding = 0;
        // The button row's height is taken from cancelButton alone, not from confirm or the
        // separator.
        for (View view2 : ArraysKt.asIterable(new View[]{titleView, codeInput, inputBackground, cancelButton})) {
            verticalPadding += ViewUtils.outerHeight(view2);
        }
        // For example, 120 + 150 + 2 + 140 = 412 px, which resolveSize then fits to the height
        // spec.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(verticalPadding, heightMeasureSpec));
    }

    public RedeemCodeLayout(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewUtils.setRoundBackground(this, ViewUtils.dpPx(20), 0, null, ViewUtils.getColor(this, R.color.appCard), 6);
        // By default the card asks to match its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

}
