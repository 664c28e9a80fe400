/*
 * Subscription screen built on AbsVipLayout. The constructor creates its children: close and
 * restore controls, a title and subtitle, a ViewPager2 with a page indicator, a rounded rule card
 * with spanned text, a caption, a confirm MaterialButton, and subscribe and try-free texts. It
 * overrides getBtnClose, getBtnConfirm, getTvRestore and getAnimator, so the base class's window
 * handling drives confirmAnimator, which shakes btnConfirm. onMeasure caps the width of filtered
 * children at 500dp. onLayout pins close and restore to the top corners, stacks the main column
 * against the bottom edge, and puts subscribe and try-free on one bottom row. updateConfirmMargins
 * sets the confirm button's margins by orientation, and it runs both at construction and on each
 * configuration change.
 */
package com.cydetro.record.subscription.ui;

import views.ViewUtils;




import app.langselect.GradientBackground;
import paging.PageIndicatorCallback;
import app.util.AppUtils;

import widgets.ToastUtils;

import com.google.android.material.button.MaterialButton;
import com.cydetro.record.widget.ViewPagerIndicator;

import buttons.ButtonFactory;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Iterator;

import subscription.ButtonSetup;
import subscription.ChildFilter;
import subscription.CloseIconSetup;
import subscription.PagerSetup;
import subscription.ProductIds;
import subscription.RuleTextSetup;
import subscription.SubscribeSetup;
import subscription.SubtitleSetup;
import subscription.TitleSetup;
import subscription.TryFreeSetup;
import subscription.TvRestoreSetup;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class AliPayLayout extends AbsVipLayout {

    /**
     * These field initializers run after AbsVipLayout's constructor but before this constructor's
     * body, so close and restore exist before the title and every later child.
     */
    public final AppCompatImageView btnClose = ToastUtils.createImageView(this, 0, 0, CloseIconSetup.INSTANCE, 7);

    public final AppCompatTextView tvRestore = ToastUtils.createTextView(this, 0, 0, TvRestoreSetup.INSTANCE, 7);

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public final int horizontalMargin;
    public final ViewPager2 pager;
    public final ViewPagerIndicator indicator;
    public final AliPayRuleView ruleView;
    public final AppCompatTextView ruleTextView;
    public final MaterialButton btnConfirm;

    public final AppCompatTextView btnSubscribe;

    public final AppCompatTextView btnTryFree;

    public final ObjectAnimator confirmAnimator;
    /**
     * This field backs the overridden repeat-count accessors instead of the base
     * animatorRepeatCount. It is set to 2 at the end of the constructor and is not passed to
     * confirmAnimator, which keeps its own repeat count of 3.
     */
    public int repeatCount;

    public AliPayLayout(Context context) {
        super(context);
        this.titleView = ToastUtils.createTextView(this, -1, -2, new TitleSetup(context), 4);
        this.subtitleView = ToastUtils.createTextView(this, -1, -2, SubtitleSetup.INSTANCE, 4);
        this.horizontalMargin = ViewUtils.dpToPx(42);
        // The pager has to exist before the indicator is built, because the indicator is linked to
        // it and registered as its page-change callback.
        this.pager = ToastUtils.createViewPager(this, ViewUtils.dpToPx(127), new PagerSetup(this));
        ViewPagerIndicator indicator = new ViewPagerIndicator(context);
        indicator.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        AppUtils.setViewMarginsDefault(indicator, 0, ViewUtils.dpToPx(9), 0, 0, 13);
        // Setting viewPager and registering PageIndicatorCallback on the pager lets the indicator
        // follow page changes. The indicator is then added as a child.
        indicator.viewPager = this.pager;
        PageIndicatorCallback pageCallback = new PageIndicatorCallback(indicator);
        this.pager.registerOnPageChangeCallback(pageCallback);
        addView(indicator);
        this.indicator = indicator;
        AliPayRuleView view = new AliPayRuleView(context);
        int ruleHeight = ViewUtils.dpToPx(120);
        // The rule card is full width less 42dp on each side, 120dp tall, with 32dp margins above
        // and below.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, ruleHeight));
        AppUtils.setViewMargins(view, this.horizontalMargin, ViewUtils.dpToPx(32), this.horizontalMargin, ViewUtils.dpToPx(32));
        int color = ViewUtils.colorOf(view, 2131099691);
        // One resource colour is passed twice to roundedBackground, once as is and once with its
        // alpha scaled by 0.1, along with a 16dp radius and a 1dp width.
        view.setBackground(ViewUtils.roundedBackground(ViewUtils.dpToPxFloat(16), ViewUtils.dpToPx(1), color, ViewUtils.withAlpha(color, 0.1F)));
        addView(view);
        this.ruleView = view;
        // getRulSpan() reads a string resource and a colour through this layout, so it runs once
        // the view has a context.
        view.setText(getRulSpan());
        this.ruleTextView = ToastUtils.createTextView(this, 0, 0, new RuleTextSetup(context), 7);
        this.btnConfirm = ButtonFactory.create(this, -1, ViewUtils.dpToPx(54), ButtonSetup.INSTANCE, 4);
        this.btnSubscribe = ToastUtils.createTextView(this, 0, 0, new SubscribeSetup(this, context), 7);
        this.btnTryFree = ToastUtils.createTextView(this, 0, 0, new TryFreeSetup(this, context), 7);
        // This call must come after horizontalMargin and btnConfirm are assigned, because
        // updateConfirmMargins reads both.
        updateConfirmMargins();
        Resources resources = context.getResources();
        setBackground(new GradientBackground(resources, 2131230844, false, 4, null));
        setCurrentProductId(ProductIds.DEFAULT);
        this.confirmAnimator = createConfirmAnimator();
        this.repeatCount = 2;
    }

    private final CharSequence getRulSpan() {
        // The text is built as three lines joined with "\n". The first line has a coloured
        // substring. The second line is an all-bold literal followed by a bold, resource-coloured
        // string resource. The third line is scaled to 0.75 of the text size.
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableString firstLine = new SpannableString("\u8d85\u9ad8\u6027\u4ef7\u6bd4\uff0c\u6bcf\u67086000\u5206\u949f\u8f6c\u5199\u65f6\u957f");
        int highlightStart = StringsKt.indexOf(firstLine, "6000\u5206\u949f", 0, false);
        // The span covers the 6 characters of the searched substring, starting where it is found.
        firstLine.setSpan(new ForegroundColorSpan(Color.parseColor("#FCBD44")), highlightStart, highlightStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(firstLine);
        text.append("\n");
        SpannableString priceLine = new SpannableString("\uffe538/\u5468\uff0c");
        priceLine.setSpan(new StyleSpan(Typeface.BOLD), 0, priceLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(priceLine);
        SpannableString priceNote = new SpannableString(ViewUtils.stringOf(this, 2131886115));
        priceNote.setSpan(new StyleSpan(Typeface.BOLD), 0, priceNote.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceNote.setSpan(new ForegroundColorSpan(ViewUtils.colorOf(this, 2131099691)), 0, priceNote.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(priceNote);
        text.append("\n");
        SpannableString lastLine = new SpannableString("\u81ea\u52a8\u7eed\u8d39\uff0c\u968f\u65f6\u53d6\u6d88");
        lastLine.setSpan(new RelativeSizeSpan(0.75f), 0, lastLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(lastLine);
        return text;
    }

    public final void updateConfirmMargins() {
        // The bottom margin is 72dp in portrait and 32dp in landscape. The horizontal margins are
        // 42dp on each side and the top margin is 13dp.
        int bottomMarginDp = 72;
        if (AppUtils.isLandscape(this)) {
            bottomMarginDp = 32;
        }
        AppUtils.setViewMargins(getBtnConfirm(), this.horizontalMargin, ViewUtils.dpToPx(13), this.horizontalMargin, ViewUtils.dpToPx(bottomMarginDp));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        View ruleView = this.ruleView;
        View indicator = this.indicator;
        View pager = this.pager;
        View btnClose = getBtnClose();
        ViewGroup.LayoutParams closeParams = btnClose.getLayoutParams();
        ViewGroup.MarginLayoutParams closeMargins = closeParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) closeParams : null;
        // Close uses its left and top margins, restore its right and top margins.
        ViewUtils.placeView(btnClose, closeMargins != null ? closeMargins.leftMargin : 0, closeMargins != null ? closeMargins.topMargin : 0, Gravity.START);
        View tvRestore = getTvRestore();
        ViewGroup.LayoutParams restoreParams = tvRestore.getLayoutParams();
        ViewGroup.MarginLayoutParams restoreMargins = restoreParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) restoreParams : null;
        ViewUtils.placeView(tvRestore, restoreMargins != null ? restoreMargins.rightMargin : 0, restoreMargins != null ? restoreMargins.topMargin : 0, Gravity.END);
        // The column order is title, subtitle, pager, indicator, rule card, confirm button. The
        // caption and the bottom-row texts are placed separately and are not counted in
        // contentHeight.
        Sequence views = SequencesKt.sequenceOf(new View[]{this.titleView, this.subtitleView, pager, indicator, ruleView, getBtnConfirm()});
        int measuredHeight = getMeasuredHeight();
        int contentHeight = 0;
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            contentHeight += ViewUtils.outerHeight(view);
        }
        // The column is stacked against the bottom; if it does not fit, the pager and its indicator are left out.
        int top = measuredHeight - contentHeight;
        if (top < 0) {
            Sequence withoutPager = SequencesKt.minus(views, pager);
            views = SequencesKt.minus(withoutPager, indicator);
            int pagerHeight = ViewUtils.outerHeight(pager);
            top += ViewUtils.outerHeight(indicator) + pagerHeight;
            // Laying the pager and indicator out as zero-size rectangles keeps them from holding
            // bounds left over from an earlier pass.
            pager.layout(0, 0, 0, 0);
            indicator.layout(0, 0, 0, 0);
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams margins = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            // Each view's top is the running top plus its own top margin, and the running top then
            // advances by the view's outer height.
            ViewUtils.placeView(view, 0, (margins != null ? margins.topMargin : 0) + top, Gravity.CENTER_HORIZONTAL);
            top += ViewUtils.outerHeight(view);
        }
        View ruleTextView = this.ruleTextView;
        // ruleView.getBottom() is read after the loop, so the caption goes under the rule card's
        // position from this pass, offset by the caption's top margin.
        int bottom = ruleView.getBottom();
        ViewGroup.LayoutParams ruleTextParams = ruleTextView.getLayoutParams();
        ViewGroup.MarginLayoutParams ruleTextMargins = ruleTextParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) ruleTextParams : null;
        ViewUtils.placeView(ruleTextView, 0, bottom + (ruleTextMargins != null ? ruleTextMargins.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        View btnSubscribe = this.btnSubscribe;
        ViewGroup.LayoutParams subscribeParams = btnSubscribe.getLayoutParams();
        ViewGroup.MarginLayoutParams subscribeMargins = subscribeParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subscribeParams : null;
        // b - t is this layout's height, so the button's outer box ends at the bottom edge.
        ViewUtils.placeView(btnSubscribe, subscribeMargins != null ? subscribeMargins.leftMargin : 0, b - t - ViewUtils.outerHeight(btnSubscribe), Gravity.START);
        View btnTryFree = this.btnTryFree;
        ViewGroup.LayoutParams tryFreeParams = btnTryFree.getLayoutParams();
        ViewGroup.MarginLayoutParams tryFreeMargins = tryFreeParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) tryFreeParams : null;
        // Try-free shares subscribe's top, so both sit on one row. Try-free is inset from the end
        // edge by its right margin.
        ViewUtils.placeView(btnTryFree, tryFreeMargins != null ? tryFreeMargins.rightMargin : 0, btnSubscribe.getTop(), Gravity.END);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Children are capped at 500dp. At density 2, for instance, the cap is 1000px: a 1080px
        // spec gives children 1000 and a 720px spec gives 720. The parent's measure mode is kept.
        int childWidth = ViewUtils.dpToPx(500);
        if (widthSize <= childWidth) {
            childWidth = widthSize;
        }
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.getMode(widthMeasureSpec));
        Sequence children = SequencesKt.filter(ViewGroupKt.getChildren(this), new ChildFilter(this));
        Iterator it = children.iterator();
        while (it.hasNext()) {
            measureChildWithMargins((View) it.next(), childWidthSpec, 0, heightMeasureSpec, 0);
        }
        // The title and subtitle are measured again against the full parent width, without
        // margins, so they ignore the 500dp cap.
        measureChild(this.titleView, widthMeasureSpec, heightMeasureSpec);
        measureChild(this.subtitleView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public AppCompatImageView getBtnClose() {
        return this.btnClose;
    }

    @Override
    public MaterialButton getBtnConfirm() {
        return this.btnConfirm;
    }

    @Override
    public AppCompatTextView getTvRestore() {
        return this.tvRestore;
    }

    @Override
    public Animator getAnimator() {
        return this.confirmAnimator;
    }

    @Override
    public int getAnimatorRepeatCount() {
        return this.repeatCount;
    }

    @Override
    public void setAnimatorRepeatCount(int count) {
        this.repeatCount = count;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // isLandscape may change with the configuration, so the confirm button's bottom margin is
        // recomputed here.
        updateConfirmMargins();
    }
}
