/*
 * Builds and positions the views of a subscription screen. The views are two plan rows with detail
 * texts, a confirm button, a pager with its indicator, terms text and two bottom links. The
 * constructor creates every child and wires the indicator to the pager. onMeasure caps the width
 * of most children, and onLayout stacks the central views so the last one ends at the bottom of
 * the layout. assignFirstSku, assignSecondSku and applySelection fill the plan texts and switch
 * the highlighted plan, the button label and the terms visibility. The chosen plan is passed to
 * setCurrentSku. useOneWeek only affects texts built after it is set, so set it before the skus
 * are assigned.
 */
package com.cydetro.record.subscription.ui;

import views.ViewUtils;



import app.util.AppUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import widgets.ToastUtils;

import com.google.android.material.button.MaterialButton;
import com.cydetro.record.widget.ViewPagerIndicator;

import java.util.Iterator;

import subscription.CloseIconSetup;
import vipviews.ConfirmButtonInit;
import vip.FirstDetailSetup;
import vip.FirstOptionSetup;
import subscription.SubscribeSetup;
import vip.MeasuredChildFilter;
import subscription.SubtitleSetup;
import subscription.PagerSetup;
import subscription.TvRestoreSetup;
import subscription.TryFreeSetup;
import vip.SecondDetailSetup;
import vip.TermsTextStyle;
import subscription.TitleSetup;

import buttons.ButtonFactory;

import app.langselect.AppUtilsKt;
import app.langselect.GradientBackground;

import paging.PageIndicatorCallback;

import app.billing2.Sku;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class VipLayoutA extends AbsVipLayout {

    public final AppCompatImageView btnClose;
    public final MaterialButton btnConfirm;

    public final AppCompatTextView tvRestore;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvNote;
    public final AppCompatTextView tvFirstOption;
    public final AppCompatTextView tvFirstDetail;
    public final AppCompatTextView tvSecondDetail;
    public final AppCompatTextView tvTerms;
    public final AppCompatTextView tvLeftLink;
    public final AppCompatTextView tvRightLink;

    /**
     * Used as both the left and right margin of the confirm button; 42dp.
     */
    public final int sidePadding;
    public final ViewPager2 pager;
    public final ViewPagerIndicator indicator;
    /**
     * Returned to the base class through getAnimatorRepeatCount(); it starts at 2 and can be
     * replaced through setAnimatorRepeatCount.
     */
    public int repeatCount;

    public final ObjectAnimator pulseAnimator;

    /**
     * Chooses between formatBoldPriceLabel and setBoldPrice for the second line of both detail
     * texts. It is read only while those texts are built.
     */
    public boolean useOneWeek;

    /**
     * Children are added in this order, and the order matters for onLayout's stack. The indicator
     * is built by hand so its viewPager field and the page-change callback can point at this
     * pager.
     */
    public VipLayoutA(Context context) {
        super(context);
        this.btnClose = ToastUtils.createImageView(this, 0, 0, CloseIconSetup.INSTANCE, 7);
        this.tvRestore = ToastUtils.createTextView(this, 0, 0, TvRestoreSetup.INSTANCE, 7);
        this.tvTitle = ToastUtils.createTextView(this, -1, -2, new TitleSetup(context), 4);
        this.tvNote = ToastUtils.createTextView(this, -1, -2, SubtitleSetup.INSTANCE, 4);
        this.sidePadding = ViewUtils.dp(42);
        this.pager = ToastUtils.createViewPager(this, ViewUtils.dp(127), new PagerSetup(this));
        ViewPagerIndicator indicator = new ViewPagerIndicator(context);
        indicator.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        AppUtils.setViewMarginsDefault(indicator, 0, ViewUtils.dp(9), 0, 0, 13);
        indicator.viewPager = this.pager;
        this.pager.registerOnPageChangeCallback(new PageIndicatorCallback(indicator));
        addView(indicator);
        this.indicator = indicator;
        this.tvFirstOption = ToastUtils.createTextView(this, -1, ViewUtils.dp(44), new FirstOptionSetup(this), 4);
        this.tvFirstDetail = ToastUtils.createTextView(this, -1, ViewUtils.dp(44), new FirstDetailSetup(this), 4);
        this.tvSecondDetail = ToastUtils.createTextView(this, -1, ViewUtils.dp(44), new SecondDetailSetup(this), 4);
        this.btnConfirm = ButtonFactory.createButton(this, -1, ViewUtils.dp(54), ConfirmButtonInit.INSTANCE, 4);
        this.tvTerms = ToastUtils.createTextView(this, 0, 0, TermsTextStyle.INSTANCE, 7);
        this.tvLeftLink = ToastUtils.createTextView(this, 0, 0, new SubscribeSetup(this, context), 7);
        this.tvRightLink = ToastUtils.createTextView(this, 0, 0, new TryFreeSetup(this, context), 7);
        // Must run after btnConfirm exists, because it sets that button's margins.
        updateButtonLayout();
        Resources resources = context.getResources();
        setBackground(new GradientBackground(resources, 2131230844, false, 4, null));
        this.pulseAnimator = createConfirmAnimator();
        this.repeatCount = 2;
    }

    /**
     * Landscape uses a 32dp bottom margin and portrait uses 72dp, with 13dp on top. The bottom
     * margin counts toward the button's outer height, so it sets how far the stack sits above the
     * bottom. It also leaves the room where tvTerms is placed.
     */
    public final void updateButtonLayout() {
        int bottomMargin = ViewUtils.dp(AppUtils.isLandscape(this) ? 32 : 72);
        MaterialButton button = this.btnConfirm;
        int topMargin = ViewUtils.dp(13);
        int side = this.sidePadding;
        AppUtils.setViewMargins(button, side, topMargin, side, bottomMargin);
    }

    @Override
    public final void assignFirstSku(Sku sku) {
        this.firstSku = sku;
        SpannableStringBuilder detailText;
        if (getFirstSku() == null || ButtonFactory.getFreeDays(getFirstSku()) != 0) {
            AppCompatTextView firstOption = this.tvFirstOption;
            firstOption.setAlpha(1.0f);
            firstOption.setClickable(true);
            detailText = buildFreeDaysText(sku);
        } else {
            detailText = buildPriceText(sku);
        }
        this.tvFirstDetail.setText(detailText);
        startAnimationWithDelay(1500L, 2400L);
    }

    @Override
    public final void assignSecondSku(Sku sku) {
        this.secondSku = sku;
        this.tvSecondDetail.setText(buildPriceText(sku));
        setCurrentSku(sku);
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
    public Animator getAnimator() {
        return this.pulseAnimator;
    }

    @Override
    public int getAnimatorRepeatCount() {
        return this.repeatCount;
    }

    @Override
    public AppCompatTextView getTvRestore() {
        return this.tvRestore;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        updateButtonLayout();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewPagerIndicator indicator = this.indicator;
        ViewPager2 pager = this.pager;
        AppCompatImageView btnClose = getBtnClose();
        ViewGroup.LayoutParams closeLeftLayout = btnClose.getLayoutParams();
        if (!(closeLeftLayout instanceof ViewGroup.MarginLayoutParams)) {
            closeLeftLayout = null;
        }
        ViewGroup.MarginLayoutParams closeLeftParams = (ViewGroup.MarginLayoutParams) closeLeftLayout;
        int closeLeft = closeLeftParams != null ? closeLeftParams.leftMargin : 0;
        ViewGroup.LayoutParams closeTopLayout = btnClose.getLayoutParams();
        if (!(closeTopLayout instanceof ViewGroup.MarginLayoutParams)) {
            closeTopLayout = null;
        }
        ViewGroup.MarginLayoutParams closeTopParams = (ViewGroup.MarginLayoutParams) closeTopLayout;
        ViewUtils.placeAt(btnClose, closeLeft, closeTopParams != null ? closeTopParams.topMargin : 0, Gravity.START);
        AppCompatTextView tvRestore = getTvRestore();
        ViewGroup.LayoutParams restoreRightLayout = tvRestore.getLayoutParams();
        if (!(restoreRightLayout instanceof ViewGroup.MarginLayoutParams)) {
            restoreRightLayout = null;
        }
        ViewGroup.MarginLayoutParams restoreRightParams = (ViewGroup.MarginLayoutParams) restoreRightLayout;
        int restoreRight = restoreRightParams != null ? restoreRightParams.rightMargin : 0;
        ViewGroup.LayoutParams restoreTopLayout = tvRestore.getLayoutParams();
        if (!(restoreTopLayout instanceof ViewGroup.MarginLayoutParams)) {
            restoreTopLayout = null;
        }
        ViewGroup.MarginLayoutParams restoreTopParams = (ViewGroup.MarginLayoutParams) restoreTopLayout;
        ViewUtils.placeAt(tvRestore, restoreRight, restoreTopParams != null ? restoreTopParams.topMargin : 0, Gravity.END);
        // The central views go in top-to-bottom order, ending with the confirm button.
        Sequence stackViews = SequencesKt.sequenceOf(new View[]{this.tvTitle, this.tvNote, pager, indicator, this.tvFirstOption, this.tvFirstDetail, this.tvSecondDetail, getBtnConfirm()});
        int height = getMeasuredHeight();
        Iterator heightIterator = stackViews.iterator();
        int stackHeight = 0;
        while (heightIterator.hasNext()) {
            stackHeight += ViewUtils.getOuterHeight((View) heightIterator.next());
        }
        // A positive offset is the space left above the stack. Starting each view at its top
        // margin plus the running offset makes the button's outer bottom meet the layout height.
        int offset = height - stackHeight;
        // Not enough room: leave out the pager and its indicator.
        if (offset < 0) {
            stackViews = SequencesKt.minus(SequencesKt.minus(stackViews, pager), indicator);
            // Example: height 800px, stack 900px, pager 140px and indicator 20px outer heights.
            // The offset is -100, then becomes 60, so the shorter stack starts 60px down. The
            // pager and indicator get an empty rect instead of a stale position.
            offset += ViewUtils.getOuterHeight(pager) + ViewUtils.getOuterHeight(indicator);
            pager.layout(0, 0, 0, 0);
            indicator.layout(0, 0, 0, 0);
        }
        Iterator placeIterator = stackViews.iterator();
        while (placeIterator.hasNext()) {
            View view = (View) placeIterator.next();
            ViewGroup.LayoutParams viewLayout = view.getLayoutParams();
            if (!(viewLayout instanceof ViewGroup.MarginLayoutParams)) {
                viewLayout = null;
            }
            ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) viewLayout;
            ViewUtils.placeAt(view, 0, (viewParams != null ? viewParams.topMargin : 0) + offset, Gravity.CENTER_HORIZONTAL);
            offset += ViewUtils.getOuterHeight(view);
        }
        AppCompatTextView tvTerms = this.tvTerms;
        // tvTerms is right-aligned to the confirm button's right edge. It sits below the button's
        // bottom by its own top margin, inside the space kept by the button's bottom margin.
        int termsLeft = (ViewUtils.getRight(getBtnConfirm()) - ViewUtils.getOuterWidth(tvTerms)) + 0;
        int confirmBottom = getBtnConfirm().getBottom();
        ViewGroup.LayoutParams termsLayout = tvTerms.getLayoutParams();
        if (!(termsLayout instanceof ViewGroup.MarginLayoutParams)) {
            termsLayout = null;
        }
        ViewGroup.MarginLayoutParams termsParams = (ViewGroup.MarginLayoutParams) termsLayout;
        ViewUtils.placeAt(tvTerms, termsLeft, confirmBottom + (termsParams != null ? termsParams.topMargin : 0), Gravity.START);
        AppCompatTextView tvLeftLink = this.tvLeftLink;
        ViewGroup.LayoutParams leftLinkLayout = tvLeftLink.getLayoutParams();
        if (!(leftLinkLayout instanceof ViewGroup.MarginLayoutParams)) {
            leftLinkLayout = null;
        }
        ViewGroup.MarginLayoutParams leftLinkParams = (ViewGroup.MarginLayoutParams) leftLinkLayout;
        // The left link's outer bottom meets the layout's bottom edge. The right link reuses the
        // left link's top, so both share one row.
        ViewUtils.placeAt(tvLeftLink, (leftLinkParams != null ? leftLinkParams.leftMargin : 0) + 0, (bottom - top) - ViewUtils.getOuterHeight(tvLeftLink), Gravity.START);
        AppCompatTextView tvRightLink = this.tvRightLink;
        ViewGroup.LayoutParams rightLinkLayout = tvRightLink.getLayoutParams();
        if (!(rightLinkLayout instanceof ViewGroup.MarginLayoutParams)) {
            rightLinkLayout = null;
        }
        ViewGroup.MarginLayoutParams rightLinkParams = (ViewGroup.MarginLayoutParams) rightLinkLayout;
        ViewUtils.placeAt(tvRightLink, (rightLinkParams != null ? rightLinkParams.rightMargin : 0) + 0, tvLeftLink.getTop(), Gravity.END);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is capped at 500dp; title and note get the full width.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 600dp-wide spec is cut to 500dp and keeps its original mode.
        int maxWidth = ViewUtils.dp(500);
        if (size > maxWidth) {
            size = maxWidth;
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(widthMeasureSpec));
        // Only children accepted by MeasuredChildFilter get the capped width spec.
        Sequence filtered = SequencesKt.filter(ViewGroupKt.getChildren(this), new MeasuredChildFilter(this));
        Iterator children = filtered.iterator();
        while (children.hasNext()) {
            measureChildWithMargins((View) children.next(), childWidthSpec, 0, heightMeasureSpec, 0);
        }
        // Title and note are measured again with the full, uncapped width.
        measureChild(this.tvTitle, widthMeasureSpec, heightMeasureSpec);
        measureChild(this.tvNote, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAnimatorRepeatCount(int count) {
        this.repeatCount = count;
    }

    public final void setUseOneWeek(boolean useOneWeek) {
        this.useOneWeek = useOneWeek;
    }

    /**
     * Builds two lines. The first is a string resource filled with the sku's formatted free days.
     * The second is the bold price, in the form chosen by useOneWeek.
     */
    public final SpannableStringBuilder buildFreeDaysText(Sku sku) {
        String freeDaysText;
        Context context = getContext();
        freeDaysText = context.getString(2131886962, ButtonFactory.formatFreeDays(sku));
        SpannableStringBuilder text = new SpannableStringBuilder(freeDaysText);
        text.append("\n");
        text.append(this.useOneWeek ? AppUtilsKt.formatBoldPriceLabel(this, sku) : AppUtilsKt.setBoldPrice(this, 2131886963, sku));
        return text;
    }

    /**
     * Has the same two-line shape as buildFreeDaysText, but the first line is the sku's title. In
     * the setBoldPrice branch it also uses a different string resource.
     */
    public final SpannableStringBuilder buildPriceText(Sku sku) {
        Context context = getContext();
        SpannableStringBuilder text = new SpannableStringBuilder(ButtonFactory.getSkuTitle(sku, context));
        text.append("\n");
        text.append(this.useOneWeek ? AppUtilsKt.formatBoldPriceLabel(this, sku) : AppUtilsKt.setBoldPrice(this, 2131886964, sku));
        return text;
    }

    /**
     * Selecting the first plan sets the layout's selected state. The first option's end drawable,
     * the highlight of both detail rows and the button label all follow from it. The current sku
     * is then set to the matching plan.
     */
    public static final void applySelection(VipLayoutA layout, boolean firstChosen) {
        layout.setSelected(firstChosen);
        Sku sku = null;
        if (layout.isSelected()) {
            layout.tvFirstOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230972, 0);
            styleSkuView(layout.tvFirstDetail, true);
            styleSkuView(layout.tvSecondDetail, false);
            // Same test as in assignFirstSku: a missing first sku or one with free days gets the
            // free-days button label and visible terms. Any other case uses the plain label and
            // hides the terms.
            if (layout.getFirstSku() == null || ButtonFactory.getFreeDays(layout.getFirstSku()) != 0) {
                layout.getBtnConfirm().setText(layout.getContext().getString(2131886594, ButtonFactory.formatFreeDays(layout.getFirstSku())));
                layout.tvTerms.setVisibility(View.VISIBLE);
            } else {
                layout.getBtnConfirm().setText(2131886352);
                layout.tvTerms.setVisibility(View.GONE);
            }
            sku = layout.getFirstSku();
        } else {
            layout.tvFirstOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230970, 0);
            styleSkuView(layout.tvFirstDetail, false);
            styleSkuView(layout.tvSecondDetail, true);
            layout.getBtnConfirm().setText(2131886352);
            layout.tvTerms.setVisibility(View.GONE);
            sku = layout.getSecondSku();
        }
        layout.setCurrentSku(sku);
    }

    /**
     * Both states use the same 6dp and 1dp sizes and the same fill colour. Only the end drawable
     * and one colour argument differ. The highlighted state takes a colour resource resolved from
     * the view, and the plain state passes -1, which is opaque white as an ARGB int.
     */
    public static void styleSkuView(TextView textView, boolean highlighted) {
        if (highlighted) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230966, 0);
            ViewUtils.setRoundedBackground(textView, ViewUtils.dpFloat(6), ViewUtils.dp(1), ViewUtils.getColor(textView, 2131099691), Color.parseColor("#19FFFFFF"));
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230967, 0);
        ViewUtils.setRoundedBackground(textView, ViewUtils.dpFloat(6), ViewUtils.dp(1), -1, Color.parseColor("#19FFFFFF"));
    }
}
