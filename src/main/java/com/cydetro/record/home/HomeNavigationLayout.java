/*
 * Builds a bottom navigation bar with a centre icon and two text tabs. The constructor creates the
 * children, sets click actions on both tabs, styles the first tab as selected and the second as
 * unselected, and sets the background. onMeasure takes the bar's height from the background
 * drawable. onLayout centres the icon and bottom-aligns each tab in the space beside it. While
 * attached to an Activity on API 27 and above, the view sets the window's navigation bar colour
 * and applies a second colour on detach. tabSelectedAction holds a one-argument function,
 * DefaultTabAction by default, that setOnTabSelected replaces.
 */
package com.cydetro.record.home;

import views.ViewUtils;

import kotlin.jvm.functions.Function1;

import homeui.HomeNavigationLayoutCompanion;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import buttons.ButtonFactory;

import kotlin.jvm.internal.Intrinsics;

import widgets.ToastUtils;

public final class HomeNavigationLayout extends ViewGroup {
    public Function1 tabSelectedAction;
    public final AppCompatImageView centerIcon;
    /**
     * Computed once in the static initializer as dp(57.5) and used as the height of both tabs.
     */
    public static final int tabHeight;
    public final AppCompatTextView tabHome;
    public final AppCompatTextView tabMine;
    public static final HomeNavigationLayoutCompanion Companion;

    public HomeNavigationLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.tabSelectedAction = DefaultTabAction.INSTANCE;
        this.centerIcon = ToastUtils.addImageView(this, 0, 0, new CenterIconClick(this), 7);
        TabHomeLabel tabHomeLabel = TabHomeLabel.INSTANCE;
        this.tabHome = ToastUtils.addTextView(this, 0, tabHeight, tabHomeLabel, 5);
        this.tabMine = ToastUtils.addTextView(this, 0, tabHeight, TabMineLabel.INSTANCE, 5);
        // With clipping off, a child that extends past this bar's bounds is still drawn.
        setClipChildren(false);
        ButtonFactory.setClickAction(this.tabHome, new TabHomeClick(this));
        ButtonFactory.setClickAction(this.tabMine, new TabMineClick(this));
        // The home tab starts in the selected style and the mine tab in the unselected one.
        applyTabStyle(this.tabHome, true);
        applyTabStyle(this.tabMine, false);
        setBackgroundResource(2131230845);
    }

    /**
     * Selection changes the colour resource, the tint on the top compound drawable, the text
     * colour and the font family. The weight stays NORMAL in both states.
     */
    public static void applyTabStyle(AppCompatTextView tab, boolean selected) {
        int color = ViewUtils.colorOf(tab, selected ? 2131100420 : 2131100421);
        // the tab icon is the top compound drawable
        Drawable drawable = tab.getCompoundDrawables()[1];
        // A tab with no top drawable only gets its text colour and typeface changed.
        if (drawable != null) {
            drawable.setTint(color);
        }
        tab.setTextColor(color);
        // Only the family name differs between the two states.
        tab.setTypeface(Typeface.create(selected ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL));
    }

    public final AppCompatTextView getTabHome() {
        return this.tabHome;
    }

    @Override
    public final void onAttachedToWindow() {
        Window window;
        super.onAttachedToWindow();
        // Nothing happens below API 27 or when the context is not itself an Activity; a context
        // wrapper around an Activity also fails the instanceof check.
        if (Build.VERSION.SDK_INT >= 27) {
            Context context = getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                window = activity.getWindow();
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
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                window = activity.getWindow();
            } else {
                window = null;
            }
            if (window != null) {
                // Applies a different colour resource from the one set on attach, under the same
                // API and Activity checks.
                window.setNavigationBarColor(ViewUtils.colorOf(this, 2131099685));
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        View icon = this.centerIcon;
        // The icon is centred horizontally, e.g. a width of 1080 and an icon 200 wide give a left
        // of 440. Its y is its top margin.
        int iconLeft = ((right - left) / 2) - (icon.getMeasuredWidth() / 2);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        ViewUtils.layoutAt(icon, iconLeft, marginLayoutParams != null ? marginLayoutParams.topMargin : 0, Gravity.START);
        // both tabs are centred in the space beside the center icon, mirrored by gravity
        View homeTab = this.tabHome;
        // Half the icon's left is the middle of the gap beside it, e.g. 440 gives 220, so a tab
        // 160 wide starts at 140. This reads the icon's left, so the icon must be laid out first.
        int tabCenter = icon.getLeft() / 2;
        // Each tab is bottom-aligned, with its y equal to the bar height minus the tab's measured
        // height.
        ViewUtils.layoutAt(homeTab, tabCenter - (homeTab.getMeasuredWidth() / 2), height - homeTab.getMeasuredHeight(), Gravity.START);
        View mineTab = this.tabMine;
        ViewUtils.layoutAt(mineTab, tabCenter - (mineTab.getMeasuredWidth() / 2), height - mineTab.getMeasuredHeight(), Gravity.END);
    }

    public final void setOnTabSelected(Function1 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.tabSelectedAction = action;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChildren skips GONE children and measures the rest against the parent specs
        // without their margins.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The height comes from the background's intrinsic height, which relies on the background
        // set in the constructor.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(getBackground().getIntrinsicHeight(), heightMeasureSpec));
    }

    static {
        Companion = new HomeNavigationLayoutCompanion(null);
        // Evaluated at class load, before any instance's constructor uses it.
        tabHeight = ViewUtils.dp(57.5);
    }
}
