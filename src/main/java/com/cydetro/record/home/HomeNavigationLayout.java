package com.cydetro.record.home;

import views.ViewUtils;

import kotlin.jvm.functions.Function1;

import homeui.Companion;
import homeui.TabHomeClick;
import homeui.TabMineClick;
import homeui.CenterIconClick;
import homeui.DefaultTabAction;
import homeui.TabHomeLabel;
import homeui.TabMineLabel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import buttons.ButtonFactory;

import kotlin.jvm.internal.Intrinsics;

import widgets.ToastUtils;

/**
 * Bottom navigation bar with a centre icon and two text tabs, one on each side.
 */
public final class HomeNavigationLayout extends ViewGroup {
    public Function1 tabSelectedAction;
    public final AppCompatImageView centerIcon;
    /**
     * 57.5dp in pixels, computed once in the static block and shared by both tabs.
     */
    public static final int tabHeight;
    public final AppCompatTextView tabHome;
    public final AppCompatTextView tabMine;
    public static final Companion Companion;

    public HomeNavigationLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.tabSelectedAction = DefaultTabAction.INSTANCE;
        this.centerIcon = ToastUtils.addImageView(this, 0, 0, new CenterIconClick(this), 7);
        TabHomeLabel tabHomeLabel = TabHomeLabel.INSTANCE;
        int i = tabHeight;
        this.tabHome = ToastUtils.addTextView(this, 0, i, tabHomeLabel, 5);
        this.tabMine = ToastUtils.addTextView(this, 0, i, TabMineLabel.INSTANCE, 5);
        // Lets children draw beyond this view's bounds instead of being clipped.
        setClipChildren(false);
        ButtonFactory.setClickAction(this.tabHome, new TabHomeClick(this));
        ButtonFactory.setClickAction(this.tabMine, new TabMineClick(this));
        // The home tab starts selected and the mine tab unselected.
        applyTabStyle(this.tabHome, true);
        applyTabStyle(this.tabMine, false);
        setBackgroundResource(2131230845);
    }

    /**
     * Selected tabs use one colour and a medium font, unselected ones another colour and a regular
     * font. The icon and the text share the same colour.
     */
    public static void applyTabStyle(AppCompatTextView appCompatTextView, boolean z) {
        int w = ViewUtils.colorOf(appCompatTextView, z ? 2131100420 : 2131100421);
        // the tab icon is the top compound drawable
        Drawable drawable = appCompatTextView.getCompoundDrawables()[1];
        // A tab without a top drawable only changes its text colour.
        if (drawable != null) {
            drawable.setTint(w);
        }
        appCompatTextView.setTextColor(w);
        // Style 0 is Typeface.NORMAL. Only the family name differs between the two states.
        appCompatTextView.setTypeface(Typeface.create(z ? "sans-serif-medium" : "sans-serif", 0));
    }

    public final AppCompatTextView getTabHome() {
        return this.tabHome;
    }

    @Override
    public final void onAttachedToWindow() {
        Window window;
        super.onAttachedToWindow();
        // Below API 27 the navigation bar colour is left unchanged.
        if (Build.VERSION.SDK_INT >= 27) {
            Context context = getContext();
            // Only a context that is itself an Activity reaches the window. Any other context
            // skips the colour change.
            Activity activity2 = context instanceof Activity ? (Activity) context : null;
            if (activity2 != null) {
                window = activity2.getWindow();
            } else {
                window = null;
            }
            if (window != null) {
                window.setNavigationBarColor(ViewUtils.colorOf(this, 2131099684));
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        Window window;
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= 27) {
            Context context = getContext();
            Activity activity2 = context instanceof Activity ? (Activity) context : null;
            if (activity2 != null) {
                window = activity2.getWindow();
            } else {
                window = null;
            }
            if (window != null) {
                // On detach a different colour resource is applied to the navigation bar.
                window.setNavigationBarColor(ViewUtils.colorOf(this, 2131099685));
            }
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int i5 = i4 - i2;
        View view = this.centerIcon;
        // The icon is centred horizontally and offset from the top only by its top margin.
        int measuredWidth = ((i3 - i) / 2) - (view.getMeasuredWidth() / 2);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        int left = measuredWidth;
        ViewUtils.layoutAt(view, left, marginLayoutParams != null ? marginLayoutParams.topMargin : 0, 8388611);
        // both tabs are centred in the space beside the center icon, mirrored by gravity
        View view2 = this.tabHome;
        // Half the icon's left edge is the centre of each side gap. For example, width 1080 with a
        // 200px icon gives left 440 and a tab centre 220px from each edge.
        int left2 = view.getLeft() / 2;
        // Tabs are bottom-aligned with the bar.
        ViewUtils.layoutAt(view2, left2 - (view2.getMeasuredWidth() / 2), i5 - view2.getMeasuredHeight(), 8388611);
        View view3 = this.tabMine;
        ViewUtils.layoutAt(view3, left2 - (view3.getMeasuredWidth() / 2), i5 - view3.getMeasuredHeight(), 8388613);
    }

    public final void setOnTabSelected(Function1 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.tabSelectedAction = action;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        measureChildren(i, i2);
        // The bar's height follows the background drawable's intrinsic height, limited by the
        // parent's spec.
        setMeasuredDimension(i, View.resolveSize(getBackground().getIntrinsicHeight(), i2));
    }

    static {
        Companion = new Companion(null);
        tabHeight = ViewUtils.dp(57.5);
    }
}
