/*
 * A loading panel that stacks a progress bar above a message, both centred horizontally, inside
 * 16dp padding. The height comes from the two children plus padding, and onLayout places the
 * message from the bar's resulting bottom edge, so the bar must be placed first. setMessage
 * changes the text and adds a rounded background only when the panel has none.
 */
package com.cydetro.record.widget;

import views.ViewUtils;

import app.util.AppUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import app.ui.ProgressStyles;
import app.ui.TextStyles;

public final class LoadingLayout extends ViewGroup {
    public final AppCompatTextView messageView;
    public final ProgressBar progressBar;

    public LoadingLayout(Context context) {
        super(context);
        this.progressBar = ToastUtils.addProgressBar(ViewUtils.dp(32), ViewUtils.dp(32), ProgressStyles.DEFAULT, this);
        this.messageView = ToastUtils.addTextView(this, -1, -2, TextStyles.DEFAULT, 4);
        int padding = ViewUtils.dp(16);
        setPadding(padding, padding, padding, padding);
        // the trailing argument is the mask of parameters left at their defaults
        AppUtils.setViewMarginsDefault(this, ViewUtils.dp(32), 0, ViewUtils.dp(32), 0, 10);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int topMargin;
        ViewUtils.placeAt(this.progressBar, 0, getPaddingTop(), Gravity.CENTER_HORIZONTAL);
        AppCompatTextView message = this.messageView;
        int progressBottom = this.progressBar.getBottom();
        ViewGroup.LayoutParams layoutParams = message.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            topMargin = marginLayoutParams.topMargin;
        } else {
            topMargin = 0;
        }
        // Example: a bar placed at top 48 with height 96 ends at 144, and a message top margin of
        // 8 puts the message at 152.
        int messageTop = progressBottom + topMargin;
        ViewUtils.placeAt(message, 0, messageTop, Gravity.CENTER_HORIZONTAL);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childrenHeight = ViewUtils.heightWithMargins(this.progressBar) + ViewUtils.heightWithMargins(this.messageView);
        // Width is taken straight from the incoming spec. Height is padding plus both children
        // with margins, which resolveSize caps under AT_MOST and replaces under EXACTLY.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(getPaddingBottom() + getPaddingTop() + childrenHeight, heightMeasureSpec));
    }

    public final void setMessage(int res) {
        setMessage(ViewUtils.getString(this, res));
    }

    public final void setMessage(String message) {
        this.messageView.setText(message);
        // Set only when no background exists, so a background a caller supplied is kept and
        // repeated calls do not replace it.
        if (getBackground() == null) {
            ViewUtils.setRoundedBackground(this, ViewUtils.dpFloat(6), 0, null, ViewUtils.getColor(this, 2131099677), 6);
        }
    }
}
