/*
 * ViewGroup that stacks a header text, a RecyclerView and a footer text, created in that order by
 * field initializers. onMeasure measures every child with margins, then sizes itself to the list's
 * measured width and to the summed outer heights of all children. onLayout needs those measured
 * sizes, because each child's top is taken from the bottom of the one placed before it.
 * dismissCallback is held here and starts as a no-op until setDismissCallback replaces it.
 */
package com.cydetro.record.subscription.ui;

import views.ViewUtils;



import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import widgets.ToastUtils;

import java.util.Iterator;

import subscription.EmptyCallbacks;
import subscription.FooterTextSetup;
import subscription.HeaderTextSetup;
import subscription.ListSetup;
import kotlin.jvm.functions.Function0;
import androidx.core.view.ViewGroupKt;

/**
 * Vertical stack of header, list and footer, each placed with Gravity.CENTER_HORIZONTAL.
 */
public final class AliPayCancelLayout extends ViewGroup {

    /**
     * Starts as EmptyCallbacks.NO_OP, so the field is non-null until a caller supplies another
     * Function0.
     */
    public Function0 dismissCallback = EmptyCallbacks.NO_OP;
    public final AppCompatTextView header = ToastUtils.createTextView(this, 0, 0, HeaderTextSetup.INSTANCE, 7);
    public final RecyclerView list = ToastUtils.createRecyclerView(0, 7, ListSetup.INSTANCE, this);
    /**
     * FooterTextSetup is given this layout, so the footer's setup can reach the layout's public
     * members, dismissCallback among them.
     */
    public final AppCompatTextView footer = ToastUtils.createTextView(this, 0, 0, new FooterTextSetup(this), 7);

    public AliPayCancelLayout(Context context) {
        super(context);
    }

    public final void setDismissCallback(Function0 callback) {
        this.dismissCallback = callback;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        AppCompatTextView headerView = this.header;
        ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
        ViewGroup.MarginLayoutParams headerMargins = headerParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) headerParams : null;
        // Only top margins are used for placement; bottom margins never shift the next child. For
        // example, a header with topMargin 16 and height 40 ends at 56, so a list with topMargin 8
        // starts at 64.
        ViewUtils.placeView(headerView, 0, headerMargins != null ? headerMargins.topMargin : 0, Gravity.CENTER_HORIZONTAL);
        RecyclerView listView = this.list;
        int headerBottom = headerView.getBottom();
        ViewGroup.LayoutParams listParams = listView.getLayoutParams();
        ViewGroup.MarginLayoutParams listMargins = listParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) listParams : null;
        ViewUtils.placeView(listView, 0, headerBottom + (listMargins != null ? listMargins.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        AppCompatTextView footerView = this.footer;
        int listBottom = listView.getBottom();
        ViewGroup.LayoutParams footerParams = footerView.getLayoutParams();
        ViewGroup.MarginLayoutParams footerMargins = footerParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) footerParams : null;
        ViewUtils.placeView(footerView, 0, listBottom + (footerMargins != null ? footerMargins.topMargin : 0), Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured before any height is summed, because the second loop reads the
        // measured sizes through outerHeight.
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int childrenHeight = 0;
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            childrenHeight += ViewUtils.outerHeight(child);
        }
        // resolveSize keeps the desired size under UNSPECIFIED, clamps it under AT_MOST and uses
        // the spec size under EXACTLY. For example, a list 900px wide under AT_MOST 1080 gives a
        // width of 900.
        setMeasuredDimension(View.resolveSize(ViewUtils.measuredWidth(this.list), widthMeasureSpec), View.resolveSize(childrenHeight, heightMeasureSpec));
    }
}
