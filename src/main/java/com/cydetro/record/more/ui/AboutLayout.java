package com.cydetro.record.more.ui;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;



import app.util.AppUtils;

import android.content.Context;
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

/**
 * Vertical stack of logo, title, icon, subtitle, version and footer. Each one is placed under the
 * previous bottom plus its own top margin.
 */
public final class AboutLayout extends ViewGroup {
    public boolean checked;
    public final AppCompatImageView logoView = ViewUtils.createBackIcon(this);
    public final AppCompatTextView titleView = ViewUtils.createTitle(this, R. string.app_name);
    public final AppCompatImageView iconView = ToastUtils.createImageView(this, 0, 0, new AboutIconSetup(this), 7);
    public final AppCompatTextView subtitleView = ToastUtils.createTextView(this, 0, 0, WelcomeTitleStyle.INSTANCE, 7);
    public final AppCompatTextView versionView = ToastUtils.createTextView(this, 0, 0, VersionTextStyle.INSTANCE, 7);
    public final View footerView;

    @Override
    public final void onLayout(final boolean changed, int l, int t, int r, int b) {
        // b - t is this view's height.
        int horizontalPadding = b - t;
        int verticalPadding = 0;
        // Sums the outer heights of the five views above the footer. The footer is left out.
        for (View view : CollectionsKt.listOf(new View[]{this.logoView, this.titleView, this.iconView, this.subtitleView, this.versionView})) {
            verticalPadding += ViewUtils.outerHeight(view);
        }
        // The icon's top margin is the spare height divided by 3.5. For example, a height of 2000
        // with 1300 used gives 700 / 3.5 = 200. If the views are taller than the layout, the
        // margin becomes negative. The margin is set before the icon is placed below.
        AppUtils.setViewMarginsDefault(this.iconView, 0, MathKt.roundToInt((float) (horizontalPadding - verticalPadding) / 3.5f), 0, 0, 13);
        AppCompatImageView imageView = this.logoView;
        ViewGroup.LayoutParams startMargin = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams imageParams = startMargin instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) startMargin : null;
        ViewUtils.layoutAt(imageView, imageParams != null ? imageParams.leftMargin : 0, imageParams != null ? imageParams.topMargin : 0, GravityCompat.START);
        AppCompatTextView textView = this.titleView;
        ViewGroup.LayoutParams startMargin2 = textView.getLayoutParams();
        ViewGroup.MarginLayoutParams textParams = startMargin2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) startMargin2 : null;
        ViewUtils.layoutAt(textView, textParams != null ? textParams.leftMargin : 0, imageView.getBottom() + (textParams != null ? textParams.topMargin : 0), GravityCompat.START);
        AppCompatImageView imageView2 = this.iconView;
        ViewGroup.LayoutParams iconLayoutParams = imageView2.getLayoutParams();
        ViewGroup.MarginLayoutParams iconParams = iconLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) iconLayoutParams : null;
        // Gravity 1 is the value of Gravity.CENTER_HORIZONTAL. The icon, subtitle and version use
        // it, while logo, title and footer use START.
        ViewUtils.layoutAt(imageView2, 0, textView.getBottom() + (iconParams != null ? iconParams.topMargin : 0), 1);
        AppCompatTextView textView2 = this.subtitleView;
        ViewGroup.LayoutParams subtitleLayoutParams = textView2.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleParams = subtitleLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleLayoutParams : null;
        ViewUtils.layoutAt(textView2, 0, imageView2.getBottom() + (subtitleParams != null ? subtitleParams.topMargin : 0), 1);
        AppCompatTextView textView3 = this.versionView;
        ViewGroup.LayoutParams versionLayoutParams = textView3.getLayoutParams();
        ViewGroup.MarginLayoutParams versionParams = versionLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) versionLayoutParams : null;
        ViewUtils.layoutAt(textView3, 0, textView2.getBottom() + (versionParams != null ? versionParams.topMargin : 0), 1);
        View view2 = this.footerView;
        ViewGroup.LayoutParams startMargin3 = view2.getLayoutParams();
        ViewGroup.MarginLayoutParams footerParams = startMargin3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) startMargin3 : null;
        ViewUtils.layoutAt(view2, 0, textView3.getBottom() + (footerParams != null ? footerParams.topMargin : 0), GravityCompat.START);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // measureChildren skips GONE children. The specs are then reported unchanged as this
        // view's size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public AboutLayout(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Field initialisers run right after super(context), so the footer is created after the
        // five views declared above.
        this.footerView = ToastUtils.createView(-1, -1, new AboutFooterSetup(this, context), this);
    }

}
