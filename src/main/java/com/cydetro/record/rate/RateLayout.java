/*
 * Builds a rating prompt as a custom ViewGroup with two arrangements chosen by mode. Mode 0 is a
 * centered icon, title, subtitle and five-star bar, with a close button pinned to the bar's
 * top-right corner. Any other value gives an end-aligned icon beside a column of title, subtitle,
 * rating bar, comment, hint and a row of two equal-width buttons. onMeasure measures the children,
 * forces both buttons to half the usable width, sums the heights of the views that belong to the
 * current mode and hides the subtitle when that sum exceeds the available height. onLayout then
 * stacks each child from the edge of one placed before it. Rating changes go to a listener
 * constructed with this layout, and dismissCallback holds an action that setDismissCallback can
 * replace.
 */
package com.cydetro.record.rate;

import views.ViewUtils;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


import app.util.AppUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import java.util.Iterator;

import rating.DefaultDismissCallback;
import rating.RatingIconInit;
import rating.RatingTitleInit;
import rating.RatingSubtitleInit;
import rating.RatingCommentInit;
import rating.RatingHintInit;
import rating.VisibleChildFilter;
import rating.RatingChangeListener;
import rating.CloseButtonInit;
import rating.NotNowButtonInit;
import rating.PlayButtonInit;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

public final class RateLayout extends ViewGroup {
    // Drawable resource ids.
    public final Integer[] starIcons = {2131230941, 2131230942, 2131230943, 2131230944, 2131230945, 2131230946};
    // String resource ids.
    public final Integer[] ratingLabels = {2131886548, 2131886548, 2131886549, 2131886550, 2131886551, 2131886552};
    public final View closeButton;
    public final AppCompatTextView commentText;
    public ObjectAnimator animator;
    /**
     * Starts as DefaultDismissCallback.INSTANCE, so the field is non-null from construction
     * onward.
     */
    public Function0 dismissCallback = DefaultDismissCallback.INSTANCE;
    public final AppCompatTextView hintText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView leftButton;
    /**
     * 0 selects the compact form and any other value the full form; as a Java int field it starts
     * at 0. Both onMeasure and onLayout read it, so a change shows correctly only after a new
     * measure and layout pass.
     */
    public int mode;
    public final MyRatingBar ratingBar;
    public final AppCompatTextView rightButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Mode 0: icon, title, subtitle and stars with the close button on the rating bar;
        // otherwise the full form with comment, hint and two buttons.
        if (this.mode == 0) {
            AppCompatImageView iconView = this.iconView;
            View titleText = this.titleText;
            View subtitleText = this.subtitleText;
            View ratingBar = this.ratingBar;
            // Half of the free width centers the icon, then 10dp shifts it right. Example: a width
            // of 360 with an 80-wide icon gives 140, before the 10dp is added.
            int iconStart = ((right - left) - iconView.getMeasuredWidth()) / 2;
            int iconLeft = ViewUtils.dp(10) + iconStart;
            ViewGroup.LayoutParams iconTopLayoutParams = iconView.getLayoutParams();
            ViewGroup.MarginLayoutParams iconTopParams = iconTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) iconTopLayoutParams : null;
            int iconTop = iconTopParams != null ? iconTopParams.topMargin : 0;
            ViewUtils.position(iconView, iconLeft, iconTop, Gravity.START);
            ViewGroup.LayoutParams titleLeftLayoutParams = titleText.getLayoutParams();
            ViewGroup.MarginLayoutParams titleLeftParams = titleLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLeftLayoutParams : null;
            int titleLeft = titleLeftParams != null ? titleLeftParams.leftMargin : 0;
            // This is read after the icon's position call, so the title starts under the icon's
            // new bounds; the same holds for every bottom read further down.
            int iconBottom = iconView.getBottom();
            ViewGroup.LayoutParams titleTopLayoutParams = titleText.getLayoutParams();
            ViewGroup.MarginLayoutParams titleTopParams = titleTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleTopLayoutParams : null;
            int titleTopMargin = titleTopParams != null ? titleTopParams.topMargin : 0;
            ViewUtils.position(titleText, titleLeft, iconBottom + titleTopMargin, Gravity.START);
            int titleBottom = titleText.getBottom();
            ViewGroup.LayoutParams subtitleTopLayoutParams = subtitleText.getLayoutParams();
            ViewGroup.MarginLayoutParams subtitleTopParams = subtitleTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleTopLayoutParams : null;
            int subtitleTopMargin = subtitleTopParams != null ? subtitleTopParams.topMargin : 0;
            // The subtitle is handed x 0 with CENTER_HORIZONTAL, leaving its horizontal placement
            // to that gravity; its left margin is never read.
            ViewUtils.position(subtitleText, 0, titleBottom + subtitleTopMargin, Gravity.CENTER_HORIZONTAL);
            // Rating bar top is the title bottom plus the subtitle's height with its margins: the
            // subtitle's bottom plus its bottom margin. Read from the measure, the value
            // does not change when the subtitle is GONE.
            int ratingTop = ViewUtils.measuredHeight(subtitleText) + titleText.getBottom();
            ViewGroup.LayoutParams ratingTopLayoutParams = ratingBar.getLayoutParams();
            ViewGroup.MarginLayoutParams ratingTopParams = ratingTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) ratingTopLayoutParams : null;
            int ratingTopMargin = ratingTopParams != null ? ratingTopParams.topMargin : 0;
            // The rating bar is likewise given x 0 with CENTER_HORIZONTAL, so only its top margin
            // affects where it goes.
            ViewUtils.position(ratingBar, 0, ratingTop + ratingTopMargin, Gravity.CENTER_HORIZONTAL);
            View closeButton = this.closeButton;
            // Aligns the close button's right edge with the bar's right edge and its top with the
            // bar's top, so it overlaps the end of the bar. Example: a bar right of 300 and a
            // button 34 wide give left 266. The bar must be placed first because its getRight and
            // getTop are read here.
            ViewUtils.position(closeButton, ratingBar.getRight() - closeButton.getMeasuredWidth(), ratingBar.getTop(), Gravity.START);
            // Mode 0 stops here, so the comment, hint and both buttons are not repositioned in
            // this mode.
            return;
        }
        AppCompatImageView iconView = this.iconView;
        View titleText = this.titleText;
        View subtitleText = this.subtitleText;
        View ratingBar = this.ratingBar;
        ViewGroup.LayoutParams iconRightLayoutParams = iconView.getLayoutParams();
        ViewGroup.MarginLayoutParams iconRightParams = iconRightLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) iconRightLayoutParams : null;
        int iconRightMargin = iconRightParams != null ? iconRightParams.rightMargin : 0;
        ViewGroup.LayoutParams iconTopLayoutParams = iconView.getLayoutParams();
        ViewGroup.MarginLayoutParams iconTopParams = iconTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) iconTopLayoutParams : null;
        int iconTop = iconTopParams != null ? iconTopParams.topMargin : 0;
        // In the full form the icon gets its right margin as the offset with Gravity.END instead
        // of being centered, and nothing is stacked under it; the title starts at its own top
        // margin.
        ViewUtils.position(iconView, iconRightMargin, iconTop, Gravity.END);
        ViewGroup.LayoutParams titleLeftLayoutParams = titleText.getLayoutParams();
        ViewGroup.MarginLayoutParams titleLeftParams = titleLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLeftLayoutParams : null;
        int titleLeft = titleLeftParams != null ? titleLeftParams.leftMargin : 0;
        ViewGroup.LayoutParams titleTopLayoutParams = titleText.getLayoutParams();
        ViewGroup.MarginLayoutParams titleTopParams = titleTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleTopLayoutParams : null;
        int titleTop = titleTopParams != null ? titleTopParams.topMargin : 0;
        ViewUtils.position(titleText, titleLeft, titleTop, Gravity.START);
        ViewGroup.LayoutParams subtitleLeftLayoutParams = subtitleText.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleLeftParams = subtitleLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleLeftLayoutParams : null;
        int subtitleLeft = subtitleLeftParams != null ? subtitleLeftParams.leftMargin : 0;
        int titleBottom = titleText.getBottom();
        ViewGroup.LayoutParams subtitleTopLayoutParams = subtitleText.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleTopParams = subtitleTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleTopLayoutParams : null;
        int subtitleTopMargin = subtitleTopParams != null ? subtitleTopParams.topMargin : 0;
        ViewUtils.position(subtitleText, subtitleLeft, titleBottom + subtitleTopMargin, Gravity.START);
        // As in mode 0, the bar's top comes from the title's bottom plus the subtitle's measured
        // height, not from the subtitle's placed bounds.
        int ratingTop = ViewUtils.measuredHeight(subtitleText) + titleText.getBottom();
        ViewGroup.LayoutParams ratingTopLayoutParams = ratingBar.getLayoutParams();
        ViewGroup.MarginLayoutParams ratingTopParams = ratingTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) ratingTopLayoutParams : null;
        int ratingTopMargin = ratingTopParams != null ? ratingTopParams.topMargin : 0;
        ViewUtils.position(ratingBar, 0, ratingTop + ratingTopMargin, Gravity.CENTER_HORIZONTAL);
        View commentText = this.commentText;
        ViewGroup.LayoutParams commentLeftLayoutParams = commentText.getLayoutParams();
        ViewGroup.MarginLayoutParams commentLeftParams = commentLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) commentLeftLayoutParams : null;
        int commentLeft = commentLeftParams != null ? commentLeftParams.leftMargin : 0;
        int ratingBottom = ratingBar.getBottom();
        ViewGroup.LayoutParams commentTopLayoutParams = commentText.getLayoutParams();
        ViewGroup.MarginLayoutParams commentTopParams = commentTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) commentTopLayoutParams : null;
        int commentTopMargin = commentTopParams != null ? commentTopParams.topMargin : 0;
        // Comment, hint and left button form a column: each top is the bottom of the child placed
        // just before it plus the child's own top margin.
        ViewUtils.position(commentText, commentLeft, ratingBottom + commentTopMargin, Gravity.START);
        View hintText = this.hintText;
        ViewGroup.LayoutParams hintLeftLayoutParams = hintText.getLayoutParams();
        ViewGroup.MarginLayoutParams hintLeftParams = hintLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) hintLeftLayoutParams : null;
        int hintLeft = hintLeftParams != null ? hintLeftParams.leftMargin : 0;
        int commentBottom = commentText.getBottom();
        ViewGroup.LayoutParams hintTopLayoutParams = hintText.getLayoutParams();
        ViewGroup.MarginLayoutParams hintTopParams = hintTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) hintTopLayoutParams : null;
        int hintTopMargin = hintTopParams != null ? hintTopParams.topMargin : 0;
        ViewUtils.position(hintText, hintLeft, commentBottom + hintTopMargin, Gravity.START);
        View leftButton = this.leftButton;
        ViewGroup.LayoutParams leftButtonLeftLayoutParams = leftButton.getLayoutParams();
        ViewGroup.MarginLayoutParams leftButtonLeftParams = leftButtonLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) leftButtonLeftLayoutParams : null;
        int leftButtonLeft = leftButtonLeftParams != null ? leftButtonLeftParams.leftMargin : 0;
        int hintBottom = hintText.getBottom();
        ViewGroup.LayoutParams leftButtonTopLayoutParams = leftButton.getLayoutParams();
        ViewGroup.MarginLayoutParams leftButtonTopParams = leftButtonTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) leftButtonTopLayoutParams : null;
        int leftButtonTopMargin = leftButtonTopParams != null ? leftButtonTopParams.topMargin : 0;
        ViewUtils.position(leftButton, leftButtonLeft, hintBottom + leftButtonTopMargin, Gravity.START);
        View rightButton = this.rightButton;
        ViewGroup.LayoutParams rightButtonRightLayoutParams = rightButton.getLayoutParams();
        ViewGroup.MarginLayoutParams rightButtonRightParams = rightButtonRightLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) rightButtonRightLayoutParams : null;
        int rightButtonRightMargin = rightButtonRightParams != null ? rightButtonRightParams.rightMargin : 0;
        // The right button takes the left button's top, so the left button must be placed first;
        // horizontally it is given its right margin with Gravity.END.
        ViewUtils.position(rightButton, rightButtonRightMargin, leftButton.getTop(), Gravity.END);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MyRatingBar ratingBar = this.ratingBar;
        int totalHeight = 0;
        // First pass: each child accepted by VisibleChildFilter is measured with the parent's
        // specs, and margins are not subtracted.
        Sequence visibleChildren = SequencesKt.filter(ViewGroupKt.getChildren(this), new VisibleChildFilter(this));
        Iterator childIterator = visibleChildren.iterator();
        while (childIterator.hasNext()) {
            measureChild((View) childIterator.next(), widthMeasureSpec, heightMeasureSpec);
        }
        AppCompatTextView leftButton = this.leftButton;
        AppCompatTextView rightButton = this.rightButton;
        // For each button, the outer width minus the measured width is taken as its horizontal
        // margins, and the two results are added.
        int buttonMargins = ViewUtils.getOuterWidth(rightButton) - ViewUtils.measuredWidth(rightButton) + ViewUtils.getOuterWidth(leftButton) - ViewUtils.measuredWidth(leftButton);
        // Both buttons are remeasured with one EXACTLY width: half of what remains after
        // subtracting both buttons' side margins. For example, 360 available with margins of 16 + 8
        // and 8 + 16 gives (360 - 48) / 2 = 156.
        int buttonWidthSpec = View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) - buttonMargins) / 2, View.MeasureSpec.EXACTLY);
        // These calls override whatever the first pass gave the buttons, and they run even for a
        // button the filter skipped. The height spec stays the parent's.
        measureChild(leftButton, buttonWidthSpec, heightMeasureSpec);
        measureChild(rightButton, buttonWidthSpec, heightMeasureSpec);
        AppCompatTextView titleText = this.titleText;
        // Title, subtitle and hint are measured again with margins, so padding and margins reduce
        // their available width. This second result is what the height sum and onLayout use.
        measureChildWithMargins(titleText, widthMeasureSpec, 0, heightMeasureSpec, 0);
        AppCompatTextView subtitleText = this.subtitleText;
        measureChildWithMargins(subtitleText, widthMeasureSpec, 0, heightMeasureSpec, 0);
        AppCompatTextView hintText = this.hintText;
        measureChildWithMargins(hintText, widthMeasureSpec, 0, heightMeasureSpec, 0);
        // The close button is left out of the mode 0 sum because it overlaps the bar.
        if (this.mode == 0) {
            for (Iterator it = CollectionsKt.listOf(new View[]{this.iconView, titleText, subtitleText, ratingBar}).iterator(); it.hasNext();) {
                View view = (View) it.next();
                totalHeight += ViewUtils.measuredHeight(view);
            }
        } else {
            // The full form leaves out the icon, which sits beside the title column, and the right
            // button, which shares the left button's row.
            for (Iterator it2 = CollectionsKt.listOf(new View[]{titleText, subtitleText, ratingBar, this.commentText, hintText, leftButton}).iterator(); it2.hasNext();) {
                View view = (View) it2.next();
                totalHeight += ViewUtils.measuredHeight(view);
            }
        }
        // The subtitle is dropped when the content is taller than the available height.
        if (totalHeight > View.MeasureSpec.getSize(heightMeasureSpec)) {
            // Only one subtraction happens. Example with 200 available: 80 + 30 + 40 + 60 = 210 is
            // too tall, and removing the 40-high subtitle gives 170. If the rest is still too
            // tall, resolveSize clamps to the spec size for AT_MOST and EXACTLY.
            totalHeight -= ViewUtils.measuredHeight(subtitleText);
            subtitleText.setVisibility(View.GONE);
        }
        setMeasuredDimension(widthMeasureSpec, resolveSize(totalHeight, heightMeasureSpec));
    }

    public final void setDismissCallback(Function0 callback) {
        // A null callback makes Intrinsics throw, so dismissCallback stays non-null.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.dismissCallback = callback;
    }

    public RateLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.iconView = ToastUtils.imageView(this, 0, 0, RatingIconInit.INSTANCE, 7);
        this.titleText = ToastUtils.textView(this, -1, -2, RatingTitleInit.INSTANCE, 4);
        this.subtitleText = ToastUtils.textView(this, 0, 0, new RatingSubtitleInit(context), 7);
        MyRatingBar myRatingBar = new MyRatingBar(context);
        // WRAP_CONTENT MarginLayoutParams are set before the margins, so onLayout's instanceof
        // check on the bar succeeds and its top margin is read.
        myRatingBar.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        AppUtils.setViewMarginsDefault(myRatingBar, 0, ViewUtils.dp(16), 0, ViewUtils.dp(26), 5);
        // Five stars, while starIcons and ratingLabels each hold six ids, and the first two label
        // ids are equal.
        myRatingBar.setNumStars(5);
        addView(myRatingBar);
        myRatingBar.setOnRatingChange(new RatingChangeListener(this));
        this.ratingBar = myRatingBar;
        // The close button is a 34dp square that dispatches to CloseButtonInit.
        this.closeButton = ToastUtils.childView(ViewUtils.dp(34), ViewUtils.dp(34), new CloseButtonInit(this), this);
        this.commentText = ToastUtils.textView(this, 0, 0, RatingCommentInit.INSTANCE, 7);
        this.hintText = ToastUtils.textView(this, 0, 0, new RatingHintInit(context), 7);
        // Whatever width the buttons start with, onMeasure replaces it with one EXACTLY width of
        // half the usable space; only the 42dp value passed here is kept from creation.
        this.leftButton = ToastUtils.textView(this, -1, ViewUtils.dp(42), new NotNowButtonInit(this), 4);
        this.rightButton = ToastUtils.textView(this, -1, ViewUtils.dp(42), new PlayButtonInit(this, context), 4);
        // Sets a drawable resource as the background of the whole prompt.
        setBackgroundResource(2131230848);
    }
}
