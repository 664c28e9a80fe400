/*
 * Lays out an about screen as one vertical stack: back icon, app name title, a central icon,
 * subtitle, version text and a footer built from the context. onMeasure only measures the children
 * and takes the parent specs as its size. onLayout first computes the icon's top margin from the
 * space the first five views leave free. It then places each view under the previous one's bottom
 * plus its own top margin. The margin is set before the icon is placed, so the icon's position
 * uses the new value in the same pass.
 */
package com.cydetro.record.more.ui;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;



import app.util.AppUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;

import com.cydetro.record.R;

import widgets.ToastUtils;

import app.settings.ui.AboutFooterSetup;
import app.settings.ui.AboutIconSetup;
import app.settings.ui.VersionTextStyle;
import app.settings.ui.WelcomeTitleStyle;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class AboutLayout extends ViewGroup {
    public boolean debugUnlocked;
    public final AppCompatImageView logoView = ViewUtils.createBackIcon(this);
    public final AppCompatTextView titleView = ViewUtils.createTitle(this, R. string.app_name);
    public final AppCompatImageView iconView = ToastUtils.createImageView(this, 0, 0, new AboutIconSetup(this), 7);
    public final AppCompatTextView subtitleView = ToastUtils.createTextView(this, 0, 0, WelcomeTitleStyle.INSTANCE, 7);
    public final AppCompatTextView versionView = ToastUtils.createTextView(this, 0, 0, VersionTextStyle.INSTANCE, 7);
    /**
     * Assigned in the constructor rather than inline because its setup object needs the
     * constructor's context.
     */
    public final View footerView;

    @Override
    public final void onLayout(final boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int usedHeight = 0;
        // Sums the outer heights of the five stacked views; the footer is left out of this sum.
        for (View view : CollectionsKt.listOf(new View[]{this.logoView, this.titleView, this.iconView, this.subtitleView, this.versionView})) {
            usedHeight += ViewUtils.outerHeight(view);
        }
        // The icon's top margin is the free space divided by 3.5: with height 2000 and 1300 px
        // used, (2000 - 1300) / 3.5 = 200 px. If the views use more than the height, the margin is
        // negative and the icon moves up over the title.
        AppUtils.setViewMarginsDefault(this.iconView, 0, MathKt.roundToInt((float) (height - usedHeight) / 3.5f), 0, 0, 13);
        AppCompatImageView logo = this.logoView;
        ViewGroup.LayoutParams logoLayoutParams = logo.getLayoutParams();
        ViewGroup.MarginLayoutParams logoParams = logoLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) logoLayoutParams : null;
        ViewUtils.layoutAt(logo, logoParams != null ? logoParams.leftMargin : 0, logoParams != null ? logoParams.topMargin : 0, GravityCompat.START);
        AppCompatTextView title = this.titleView;
        ViewGroup.LayoutParams titleLayoutParams = title.getLayoutParams();
        ViewGroup.MarginLayoutParams titleParams = titleLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLayoutParams : null;
        // Each following view's top is the previous view's bottom plus its own top margin, or 0
        // without margin params, so a change to one view shifts every view below it.
        ViewUtils.layoutAt(title, titleParams != null ? titleParams.leftMargin : 0, logo.getBottom() + (titleParams != null ? titleParams.topMargin : 0), GravityCompat.START);
        AppCompatImageView icon = this.iconView;
        ViewGroup.LayoutParams iconLayoutParams = icon.getLayoutParams();
        ViewGroup.MarginLayoutParams iconParams = iconLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) iconLayoutParams : null;
        // The icon, subtitle and version use CENTER_HORIZONTAL, while logo, title and footer use
        // START.
        ViewUtils.layoutAt(icon, 0, title.getBottom() + (iconParams != null ? iconParams.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        AppCompatTextView subtitle = this.subtitleView;
        ViewGroup.LayoutParams subtitleLayoutParams = subtitle.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleParams = subtitleLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleLayoutParams : null;
        ViewUtils.layoutAt(subtitle, 0, icon.getBottom() + (subtitleParams != null ? subtitleParams.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        AppCompatTextView version = this.versionView;
        ViewGroup.LayoutParams versionLayoutParams = version.getLayoutParams();
        ViewGroup.MarginLayoutParams versionParams = versionLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) versionLayoutParams : null;
        ViewUtils.layoutAt(version, 0, subtitle.getBottom() + (versionParams != null ? versionParams.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        View footer = this.footerView;
        ViewGroup.LayoutParams footerLayoutParams = footer.getLayoutParams();
        ViewGroup.MarginLayoutParams footerParams = footerLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) footerLayoutParams : null;
        // The footer starts under the version text and was created MATCH_PARENT in both
        // directions.
        ViewUtils.layoutAt(footer, 0, version.getBottom() + (footerParams != null ? footerParams.topMargin : 0), GravityCompat.START);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The specs are passed on unchanged as the size, so no child's measured size affects this
        // view's size.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public AboutLayout(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.footerView = ToastUtils.createView(-1, -1, new AboutFooterSetup(this, context), this);
    }

}
