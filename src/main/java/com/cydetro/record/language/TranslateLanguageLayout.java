/*
 * Builds a panel whose top row holds a full-width title plus close and confirm labels, all 56 dp
 * tall, with a RecyclerView of languages below them. Measuring runs in two passes. First, each
 * child that passes the filter built from this layout is measured against the full specs. Then the
 * list is measured again with the title's outer height counted as used, so it is sized to fit
 * under the header. Layout places the row at the top and the list just under the title's bottom.
 * The dismiss and item callbacks start as shared singleton instances and are replaced only through
 * the two setters.
 */
package com.cydetro.record.language;

import views.ViewUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import app.language.ConfirmButtonStyle;
import app.language.HeaderStyle;
import app.language.IgnoreLanguageClick;
import app.language.LanguageItem;
import app.language.NotSameViewFilter;
import app.language.RecentLabelStyle;
import app.language.RecyclerSetup;
import app.language.UnitProvider;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.R;

import widgets.ToastUtils;
import androidx.core.view.ViewGroupKt;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class TranslateLanguageLayout extends ViewGroup {
    public final AppCompatTextView closeView;
    /**
     * Held until setDismissCallback replaces it; that setter rejects null, so the field cannot
     * become null through it.
     */
    public Function0 dismissCallback = UnitProvider.INSTANCE;
    public final AppCompatTextView titleView;
    public final AppCompatTextView confirmView;
    public final RecyclerView languageList;
    public Function1 itemSelectedCallback = IgnoreLanguageClick.INSTANCE;
    public LanguageItem[] languages;
    /**
     * Resolved from a string resource while the field initializers run, which happens after the
     * ViewGroup constructor, so this view already has a context here.
     */
    public final String titleText = ViewUtils.getString(this, R. string.recent_languages_title);

    @Override
    public final void onLayout(final boolean changed, int l, int t, int r, int b) {
        AppCompatTextView headerView = this.titleView;
        // The title and close labels both sit at the origin; the confirm label shares the same top
        // edge but is passed END gravity instead.
        ViewUtils.setPosition(headerView, 0, 0);
        AppCompatTextView closeView = this.closeView;
        ViewUtils.setPosition(closeView, 0, 0);
        AppCompatTextView confirmView = this.confirmView;
        ViewUtils.layoutAt(confirmView, 0, 0, GravityCompat.END);
        RecyclerView languageListView = this.languageList;
        ViewGroup.LayoutParams listLayoutParams = languageListView.getLayoutParams();
        ViewGroup.MarginLayoutParams listParams = listLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) listLayoutParams : null;
        // The list's top is the title's bottom plus the list's own top margin; when its layout
        // params carry no margins, the offset falls back to 0.
        ViewUtils.layoutAt(languageListView, 0, headerView.getBottom() + (listParams != null ? listParams.topMargin : 0), GravityCompat.START);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        Sequence children = SequencesKt.filter(ViewGroupKt.getChildren(this), new NotSameViewFilter(this));
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            measureChild((View) iterator.next(), widthMeasureSpec, heightMeasureSpec);
        }
        RecyclerView languageListView = this.languageList;
        AppCompatTextView headerView = this.titleView;
        // Re-measures the list with the title's outer height passed as height already used, so the
        // list is offered only what is left; this pass replaces any size the loop above gave it.
        measureChildWithMargins(languageListView, widthMeasureSpec, 0, heightMeasureSpec, ViewUtils.outerHeight(headerView));
        // Height is list plus title, clamped by resolveSize: for example 600 + 168 = 768 px
        // becomes 700 under an AT_MOST 700 spec, stays 768 under UNSPECIFIED, and becomes the spec
        // size under EXACTLY.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(ViewUtils.outerHeight(languageListView) + ViewUtils.outerHeight(headerView), heightMeasureSpec));
    }

    public final void setDismissCallback(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dismissCallback = callback;
    }

    public final void setOnItemSelected(final Function1 onItemSelected) {
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.itemSelectedCallback = onItemSelected;
    }

    public TranslateLanguageLayout(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // One 56-dp height serves all three header labels, giving the row a uniform height; the
        // title is MATCH_PARENT (-1) wide and the other two are WRAP_CONTENT (-2).
        int headerHeight = ViewUtils.dp(56);
        this.titleView = ToastUtils.createTextView(this, -1, headerHeight, HeaderStyle.INSTANCE, 4);
        this.closeView = ToastUtils.createTextView(this, -2, headerHeight, new RecentLabelStyle(this), 4);
        this.confirmView = ToastUtils.createTextView(this, -2, headerHeight, new ConfirmButtonStyle(this), 4);
        this.languageList = ToastUtils.createRecyclerView(0, 7, new RecyclerSetup(context, this), this);
        // The app background color is applied only outside night mode; in night mode the view
        // keeps its default background.
        if (!AppUtils.isNightMode(this)) {
            setBackgroundColor(ViewUtils.getColor(this, R.color.appBackground));
        }
    }

}
