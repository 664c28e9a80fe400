/*
 * Builds a popup body that stacks a title, a description, an image and an action button from top
 * to bottom, with margins that depend on orientation. updateLayout rewrites the description text
 * and every child's margins and image size for the current orientation. It runs from the
 * constructor, on configuration change and at the start of every onMeasure, so margins shrunk
 * during one measure pass are restored before the next. onMeasure sums the children's heights with
 * margins. When that sum exceeds the available height, it scales down the image height and the
 * image and button margins. onLayout then places each child below the bottom of the one before it.
 * dismissCallback holds a no-argument function that can be replaced through setDismissCallback.
 */
package com.cydetro.record.home;

import dimens.DimensionUtils;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import homeui.ActionButtonConfig;
import homeui.DescTextConfig;
import app.vip.ui.NoOpAction;
import homeui.ImageConfig;
import homeui.TitleTextConfig;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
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

public final class FileShareTransPopup extends ViewGroup {
    /**
     * Starts as NoOpAction until setDismissCallback replaces it.
     */
    public Function0 dismissCallback;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descView;
    public final AppCompatImageView imageView;
    public final MaterialButton actionButton;

    /**
     * Runs on every updateLayout, so the text is rebuilt on each measure pass and on configuration
     * change. Portrait passes a blank line ("\n\n") and landscape a single newline.
     */
    private final void setDescText(String separator) {
        String appName = getContext().getString(2131886120);
        Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
        String firstPart = getContext().getString(2131886585);
        Intrinsics.checkNotNullExpressionValue(firstPart, "context.getString(R.stri\u2026share_trans_popup_desc_1)");
        // The second part is a format resource that takes the app name as its argument.
        String secondPart = getContext().getString(2131886586, appName);
        Intrinsics.checkNotNullExpressionValue(secondPart, "context.getString(R.stri\u2026ns_popup_desc_2, appName)");
        // both description parts joined by the given separator
        this.descView.setText(String.format(DimensionUtils.concat("%s", separator, "%s"), Arrays.copyOf(new Object[]{firstPart, secondPart}, 2)));
    }

    public final void updateLayout() {
        boolean isLandscape = AppUtils.isLandscape(this);
        MaterialButton button = this.actionButton;
        AppCompatImageView image = this.imageView;
        AppCompatTextView desc = this.descView;
        AppCompatTextView title = this.titleView;
        if (!isLandscape) {
            setDescText("\n\n");
            AppUtils.setViewMargins(title, ViewUtils.dp(30), ViewUtils.dp(48), ViewUtils.dp(30), 0);
            AppUtils.setViewMargins(desc, ViewUtils.dp(30), ViewUtils.dp(20), ViewUtils.dp(30), 0);
            // Fresh params reset all of the image's margins before the top margin is set. In
            // portrait the image wraps its content in both directions, and in landscape its height
            // is fixed at dp(120).
            image.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
            AppUtils.setViewMarginsDefault(image, 0, ViewUtils.dp(32), 0, 0, 13);
            // The button gets dp(32) above and below in portrait and dp(16) in landscape, so the
            // vertical spacing is tighter when the screen is short.
            AppUtils.setViewMargins(button, ViewUtils.dp(16), ViewUtils.dp(32), ViewUtils.dp(16), ViewUtils.dp(32));
        } else {
            setDescText("\n");
            AppUtils.setViewMargins(title, ViewUtils.dp(30), ViewUtils.dp(16), ViewUtils.dp(30), 0);
            AppUtils.setViewMargins(desc, ViewUtils.dp(30), ViewUtils.dp(4), ViewUtils.dp(30), 0);
            int imageHeight = ViewUtils.dp(120);
            image.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, imageHeight));
            AppUtils.setViewMarginsDefault(image, 0, ViewUtils.dp(16), 0, 0, 13);
            AppUtils.setViewMargins(button, ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16));
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // stacked top-down: title, description, image, button
        AppCompatTextView title = this.titleView;
        ViewGroup.LayoutParams titleStartParams = title.getLayoutParams();
        // Start margins are read through getMarginStart and paired with Gravity.START in layoutAt.
        int titleStart = titleStartParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) titleStartParams).getMarginStart() : 0;
        ViewGroup.LayoutParams titleTopParams = title.getLayoutParams();
        ViewGroup.MarginLayoutParams titleTopMargins = titleTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleTopParams : null;
        // The title's y is just its top margin.
        ViewUtils.layoutAt(title, titleStart, titleTopMargins != null ? titleTopMargins.topMargin : 0, Gravity.START);
        AppCompatTextView desc = this.descView;
        // the description uses the title's start margin
        ViewGroup.LayoutParams descStartParams = title.getLayoutParams();
        int descStart = descStartParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) descStartParams).getMarginStart() : 0;
        // title.getBottom() is only valid because the title was laid out just above, so the
        // top-down order of these blocks must stay.
        int titleBottom = title.getBottom();
        ViewGroup.LayoutParams descTopParams = desc.getLayoutParams();
        ViewGroup.MarginLayoutParams descTopMargins = descTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) descTopParams : null;
        ViewUtils.layoutAt(desc, descStart, titleBottom + (descTopMargins != null ? descTopMargins.topMargin : 0), Gravity.START);
        AppCompatImageView image = this.imageView;
        int descBottom = desc.getBottom();
        ViewGroup.LayoutParams imageTopParams = image.getLayoutParams();
        ViewGroup.MarginLayoutParams imageTopMargins = imageTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) imageTopParams : null;
        // The image is centred horizontally at x 0, so its start and end margins play no part in
        // its position.
        ViewUtils.layoutAt(image, 0, descBottom + (imageTopMargins != null ? imageTopMargins.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        MaterialButton button = this.actionButton;
        ViewGroup.LayoutParams buttonStartParams = button.getLayoutParams();
        int buttonStart = buttonStartParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) buttonStartParams).getMarginStart() : 0;
        int imageBottom = image.getBottom();
        ViewGroup.LayoutParams buttonTopParams = button.getLayoutParams();
        ViewGroup.MarginLayoutParams buttonTopMargins = buttonTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) buttonTopParams : null;
        // The button's bottom margin is not used for placement; it only counts toward the height
        // summed in onMeasure.
        ViewUtils.layoutAt(button, buttonStart, imageBottom + (buttonTopMargins != null ? buttonTopMargins.topMargin : 0), Gravity.START);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Reapplies the text, margins and image size for the new orientation.
        updateLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each pass scales from the orientation's own margins, not from the last pass's scaled ones.
        updateLayout();
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        Iterator children = ViewGroupKt.getChildren(this).iterator();
        while (children.hasNext()) {
            // Each child is measured against the full specs with nothing marked as used, so the
            // children are not constrained by one another's heights.
            measureChildWithMargins((View) children.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        Iterator stackedChildren = ViewGroupKt.getChildren(this).iterator();
        int totalHeight = 0;
        while (stackedChildren.hasNext()) {
            // totalHeight is the stacked height of all children, each counted with its own
            // margins.
            totalHeight += ViewUtils.measuredHeightWithMargins((View) stackedChildren.next());
        }
        if (totalHeight > size) {
            // content is too tall: scale down the image and the button's margins
            float scale = size / (totalHeight + 0.0f);
            AppCompatImageView image = this.imageView;
            ViewGroup.LayoutParams imageStartParams = image.getLayoutParams();
            // The image's start and right margins keep their values, and only its top and bottom
            // margins are scaled.
            int imageStartMargin = imageStartParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) imageStartParams).getMarginStart() : 0;
            ViewGroup.LayoutParams imageTopParams = image.getLayoutParams();
            ViewGroup.MarginLayoutParams imageTopMargins = imageTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) imageTopParams : null;
            int imageTopMargin = (int) ((imageTopMargins != null ? imageTopMargins.topMargin : 0) * scale);
            ViewGroup.LayoutParams imageRightParams = image.getLayoutParams();
            ViewGroup.MarginLayoutParams imageRightMargins = imageRightParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) imageRightParams : null;
            int imageRightMargin = imageRightMargins != null ? imageRightMargins.rightMargin : 0;
            ViewGroup.LayoutParams imageBottomParams = image.getLayoutParams();
            ViewGroup.MarginLayoutParams imageBottomMargins = imageBottomParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) imageBottomParams : null;
            AppUtils.setViewMargins(image, imageStartMargin, imageTopMargin, imageRightMargin, (int) ((imageBottomMargins != null ? imageBottomMargins.bottomMargin : 0) * scale));
            // The width stays the same and only the height is scaled.
            image.measure(View.MeasureSpec.makeMeasureSpec(image.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) (image.getMeasuredHeight() * scale), View.MeasureSpec.EXACTLY));
            MaterialButton button = this.actionButton;
            ViewGroup.LayoutParams buttonStartParams = button.getLayoutParams();
            // All four button margins are scaled, unlike the image's. totalHeight is not
            // recomputed after this scaling.
            int buttonStartMargin = (int) ((buttonStartParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) buttonStartParams).getMarginStart() : 0) * scale);
            ViewGroup.LayoutParams buttonTopParams = button.getLayoutParams();
            ViewGroup.MarginLayoutParams buttonTopMargins = buttonTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) buttonTopParams : null;
            int buttonTopMargin = (int) ((buttonTopMargins != null ? buttonTopMargins.topMargin : 0) * scale);
            ViewGroup.LayoutParams buttonRightParams = button.getLayoutParams();
            ViewGroup.MarginLayoutParams buttonRightMargins = buttonRightParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) buttonRightParams : null;
            int buttonRightMargin = (int) ((buttonRightMargins != null ? buttonRightMargins.rightMargin : 0) * scale);
            ViewGroup.LayoutParams buttonBottomParams = button.getLayoutParams();
            ViewGroup.MarginLayoutParams buttonBottomMargins = buttonBottomParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) buttonBottomParams : null;
            AppUtils.setViewMargins(button, buttonStartMargin, buttonTopMargin, buttonRightMargin, (int) ((buttonBottomMargins != null ? buttonBottomMargins.bottomMargin : 0) * scale));
        }
        // The measured height is totalHeight when it fits and size otherwise, resolved against the
        // spec. For example, with totalHeight 500 and size 600, an AT_MOST spec gives 500 and an
        // EXACTLY spec gives 600.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight <= size ? totalHeight : size, heightMeasureSpec));
    }

    public final void setDismissCallback(Function0 callback) {
        // Null is rejected. To go back to the default, pass NoOpAction.INSTANCE.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dismissCallback = callback;
    }

    public FileShareTransPopup(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The default callback is assigned before any child is built.
        this.dismissCallback = NoOpAction.INSTANCE;
        // Children are added in the order title, description, image, button, which is also the
        // order in which onMeasure sums their heights.
        this.titleView = ToastUtils.addTextView(this, -1, 0, TitleTextConfig.INSTANCE, 6);
        this.descView = ToastUtils.addTextView(this, -1, 0, DescTextConfig.INSTANCE, 6);
        this.imageView = ToastUtils.addImageView(this, 0, 0, ImageConfig.INSTANCE, 7);
        this.actionButton = ButtonFactory.addButton(this, 0, 0, new ActionButtonConfig(this), 7);
        // Runs last, once all four child fields exist.
        updateLayout();
    }
}
