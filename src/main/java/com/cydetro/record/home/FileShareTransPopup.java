package com.cydetro.record.home;

import dimens.DimensionUtils;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.util.AppUtils;

import homeui.ActionButtonConfig;
import homeui.DescTextConfig;
import app.vip.ui.NoOpAction;
import homeui.ImageConfig;
import homeui.TitleTextConfig;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import buttons.ButtonFactory;

import views.ViewUtils;

import widgets.ToastUtils;

import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.Iterator;
import androidx.core.view.ViewGroupKt;

/**
 * Popup that stacks title, description, image and action button from the top. When the available
 * height is too small, the image and the button margins are shrunk to fit.
 */
public final class FileShareTransPopup extends ViewGroup {
    /**
     * Starts as DismissDefault until setDismissCallback replaces it.
     */
    public Function0 dismissCallback;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descView;
    public final AppCompatImageView imageView;
    public final MaterialButton actionButton;

    /**
     * Builds the description from two string resources. The second one has the app name inserted.
     */
    private final void setDescText(String str) {
        String string = getContext().getString(2131886120);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
        String string2 = getContext().getString(2131886585);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026share_trans_popup_desc_1)");
        String string3 = getContext().getString(2131886586, string);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026ns_popup_desc_2, appName)");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // both description parts joined by the given separator
        this.descView.setText(String.format(DimensionUtils.concat("%s", str, "%s"), Arrays.copyOf(new Object[]{string2, string3}, 2)));
    }

    /**
     * Portrait uses roomier margins, a blank line between the description parts and an image at
     * its natural height. Landscape tightens the margins and fixes the image height at 120dp.
     */
    public final void updateLayout() {
        boolean isLandscape = AppUtils.isLandscape(this);
        MaterialButton materialButton = this.actionButton;
        AppCompatImageView appCompatImageView = this.imageView;
        AppCompatTextView appCompatTextView = this.descView;
        AppCompatTextView appCompatTextView2 = this.titleView;
        if (!isLandscape) {
            setDescText("\n\n");
            AppUtils.setViewMargins(appCompatTextView2, ViewUtils.dp(30), ViewUtils.dp(48), ViewUtils.dp(30), 0);
            AppUtils.setViewMargins(appCompatTextView, ViewUtils.dp(30), ViewUtils.dp(20), ViewUtils.dp(30), 0);
            // New layout params reset the image's margins, so its top margin is applied
            // afterwards.
            appCompatImageView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
            AppUtils.setViewMarginsDefault(appCompatImageView, 0, ViewUtils.dp(32), 0, 0, 13);
            AppUtils.setViewMargins(materialButton, ViewUtils.dp(16), ViewUtils.dp(32), ViewUtils.dp(16), ViewUtils.dp(32));
        } else {
            setDescText("\n");
            AppUtils.setViewMargins(appCompatTextView2, ViewUtils.dp(30), ViewUtils.dp(16), ViewUtils.dp(30), 0);
            AppUtils.setViewMargins(appCompatTextView, ViewUtils.dp(30), ViewUtils.dp(4), ViewUtils.dp(30), 0);
            int x = ViewUtils.dp(120);
            // The fixed 120dp height keeps the image from taking up the shorter landscape height.
            appCompatImageView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, x));
            AppUtils.setViewMarginsDefault(appCompatImageView, 0, ViewUtils.dp(16), 0, 0, 13);
            AppUtils.setViewMargins(materialButton, ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16));
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // stacked top-down: title, description, image, button
        AppCompatTextView appCompatTextView = this.titleView;
        ViewGroup.LayoutParams layoutParams = appCompatTextView.getLayoutParams();
        int i5 = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0;
        ViewGroup.LayoutParams layoutParams2 = appCompatTextView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        // The title's top margin is measured from this view's top. There is no padding.
        ViewUtils.layoutAt(appCompatTextView, i5, marginLayoutParams != null ? marginLayoutParams.topMargin : 0, 8388611);
        AppCompatTextView appCompatTextView2 = this.descView;
        // the description uses the title's start margin
        ViewGroup.LayoutParams layoutParams3 = appCompatTextView.getLayoutParams();
        int marginStart = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams3).getMarginStart() : 0;
        // The description is placed below the title's laid-out bottom, so the title must be placed
        // first.
        int bottom = appCompatTextView.getBottom();
        ViewGroup.LayoutParams layoutParams4 = appCompatTextView2.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
        ViewUtils.layoutAt(appCompatTextView2, marginStart, bottom + (marginLayoutParams2 != null ? marginLayoutParams2.topMargin : 0), 8388611);
        AppCompatImageView appCompatImageView = this.imageView;
        int bottom2 = appCompatTextView2.getBottom();
        ViewGroup.LayoutParams layoutParams5 = appCompatImageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams5 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams5 : null;
        // The image is centred horizontally. Its start and end margins are not used for
        // positioning.
        ViewUtils.layoutAt(appCompatImageView, 0, bottom2 + (marginLayoutParams3 != null ? marginLayoutParams3.topMargin : 0), 1);
        MaterialButton materialButton = this.actionButton;
        ViewGroup.LayoutParams layoutParams6 = materialButton.getLayoutParams();
        int i6 = layoutParams6 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams6).getMarginStart() : 0;
        // The button follows the image's bottom, so the image must be laid out before it.
        int bottom3 = appCompatImageView.getBottom();
        ViewGroup.LayoutParams layoutParams7 = materialButton.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams7 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams7 : null;
        ViewUtils.layoutAt(materialButton, i6, bottom3 + (marginLayoutParams4 != null ? marginLayoutParams4.topMargin : 0), 8388611);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        updateLayout();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Each pass scales from the orientation's own margins, not from the last pass's scaled ones.
        updateLayout();
        // This is the height offered by the parent. Content taller than this triggers the shrink
        // step below.
        int size = View.MeasureSpec.getSize(i2);
        Iterator it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            measureChildWithMargins((View) it.next(), i, 0, i2, 0);
        }
        Iterator it2 = ViewGroupKt.getChildren(this).iterator();
        int i3 = 0;
        while (it2.hasNext()) {
            // The total is the stacked height of every child, including vertical margins.
            i3 += ViewUtils.measuredHeightWithMargins((View) it2.next());
        }
        if (i3 > size) {
            // content is too tall: scale down the image and the button's margins
            float f = size / (i3 + 0.0f);
            AppCompatImageView appCompatImageView = this.imageView;
            ViewGroup.LayoutParams layoutParams = appCompatImageView.getLayoutParams();
            int marginStart = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0;
            ViewGroup.LayoutParams layoutParams2 = appCompatImageView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
            // Only the image's vertical margins are scaled. Its start and end margins are kept.
            int topMargin = (int) ((marginLayoutParams != null ? marginLayoutParams.topMargin : 0) * f);
            ViewGroup.LayoutParams layoutParams3 = appCompatImageView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
            int rightMargin = marginLayoutParams2 != null ? marginLayoutParams2.rightMargin : 0;
            ViewGroup.LayoutParams layoutParams4 = appCompatImageView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
            // Margins written here stay in the layout params until updateLayout sets them again.
            AppUtils.setViewMargins(appCompatImageView, marginStart, topMargin, rightMargin, (int) ((marginLayoutParams3 != null ? marginLayoutParams3.bottomMargin : 0) * f));
            // 1073741824 is MeasureSpec.EXACTLY. The width stays the same and only the height is
            // scaled.
            appCompatImageView.measure(View.MeasureSpec.makeMeasureSpec(appCompatImageView.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec((int) (appCompatImageView.getMeasuredHeight() * f), 1073741824));
            MaterialButton materialButton = this.actionButton;
            ViewGroup.LayoutParams layoutParams5 = materialButton.getLayoutParams();
            int marginStart2 = (int) ((layoutParams5 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams5).getMarginStart() : 0) * f);
            ViewGroup.LayoutParams layoutParams6 = materialButton.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams6 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams6 : null;
            int topMargin2 = (int) ((marginLayoutParams4 != null ? marginLayoutParams4.topMargin : 0) * f);
            ViewGroup.LayoutParams layoutParams7 = materialButton.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams5 = layoutParams7 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams7 : null;
            int rightMargin2 = (int) ((marginLayoutParams5 != null ? marginLayoutParams5.rightMargin : 0) * f);
            ViewGroup.LayoutParams layoutParams8 = materialButton.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams6 = layoutParams8 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams8 : null;
            // All four button margins are scaled. The button itself is not measured again, and
            // neither are the text views.
            AppUtils.setViewMargins(materialButton, marginStart2, topMargin2, rightMargin2, (int) ((marginLayoutParams6 != null ? marginLayoutParams6.bottomMargin : 0) * f));
        }
        // The reported height is capped at the available size, even if scaling did not fully close
        // the gap.
        setMeasuredDimension(i, View.resolveSize(i3 <= size ? i3 : size, i2));
    }

    public final void setDismissCallback(Function0 callback) {
        // Null is rejected. To go back to the default, pass DismissDefault.INSTANCE.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dismissCallback = callback;
    }

    public FileShareTransPopup(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.dismissCallback = NoOpAction.INSTANCE;
        this.titleView = ToastUtils.addTextView(this, -1, 0, TitleTextConfig.INSTANCE, 6);
        this.descView = ToastUtils.addTextView(this, -1, 0, DescTextConfig.INSTANCE, 6);
        this.imageView = ToastUtils.addImageView(this, 0, 0, ImageConfig.INSTANCE, 7);
        this.actionButton = ButtonFactory.addButton(this, 0, 0, new ActionButtonConfig(this), 7);
        // Applies the starting orientation once all four children exist.
        updateLayout();
    }
}
