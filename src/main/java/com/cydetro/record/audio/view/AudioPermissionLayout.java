/*
 * ViewGroup that holds a title text view above a description text view on a rounded, colored
 * background. onMeasure measures both children, then sets the height to their summed heights with
 * margins, limited by the height spec. onLayout centers each child horizontally: the title at its
 * top margin, and the description at its own top margin below the title's bottom.
 */
package com.cydetro.record.audio.view;

import views.ViewUtils;
import app.recorder.ui.HeaderTextStyler;
import app.recorder.ui.TitleLargeStyler;

import widgets.ToastUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Iterator;
import androidx.core.view.ViewGroupKt;

public final class AudioPermissionLayout extends ViewGroup {
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;

    public AudioPermissionLayout(Context context) {
        super(context);
        // The title is added first, so both measure loops reach it before the description.
        this.titleText = ToastUtils.addTextView(this, 0, 0, TitleLargeStyler.INSTANCE, 7);
        this.descriptionText = ToastUtils.addTextView(this, 0, 0, HeaderTextStyler.INSTANCE, 7);
        ViewUtils.setRoundBackground(this, ViewUtils.dpFloat(20), 0, null, ViewUtils.color(this, 2131099689), 6);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams titleParams;
        ViewGroup.MarginLayoutParams descriptionParams;
        AppCompatTextView titleView = this.titleText;
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        int descriptionTop = 0;
        // Layout params without margins count as a zero margin.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            titleParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            titleParams = null;
        }
        ViewUtils.placeChild(titleView, 0, titleParams != null ? titleParams.topMargin : 0, Gravity.CENTER_HORIZONTAL);
        AppCompatTextView descriptionView = this.descriptionText;
        // This is read after the title is placed, so the title must be laid out first for its
        // bottom to be current.
        int titleBottom = titleView.getBottom();
        ViewGroup.LayoutParams descriptionLayoutParams = descriptionView.getLayoutParams();
        if (descriptionLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            descriptionParams = (ViewGroup.MarginLayoutParams) descriptionLayoutParams;
        } else {
            descriptionParams = null;
        }
        if (descriptionParams != null) {
            descriptionTop = descriptionParams.topMargin;
        }
        // The description sits right below the title
        ViewUtils.placeChild(descriptionView, 0, titleBottom + descriptionTop, Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            // Each child gets the full parent specs with no space marked as used, so neither child
            // shrinks to make room for the other.
            measureChildWithMargins((View) iterator.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int totalHeight = 0;
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            totalHeight += ViewUtils.heightWithMargins((View) iterator.next());
        }
        // With a 48 px title and a 72 px description, margins included, the total is 120. An
        // AT_MOST 100 spec trims it to 100, and an EXACTLY 300 spec makes it 300.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
    }
}
