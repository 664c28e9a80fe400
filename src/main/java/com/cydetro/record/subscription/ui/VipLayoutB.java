/*
 * Builds a subscription screen as a custom ViewGroup with a title, a subtitle, three feature rows,
 * a divider, two SKU rows under a label, a hint, a confirm button, a close button and two footer
 * texts. All children are created in the constructor and positioned by hand. applyLayoutParams
 * sets fixed dp margins and, in landscape, half-screen widths for the SKU rows and confirm button,
 * and it runs again on configuration change. assignFirstSku and assignSecondSku fill the SKU rows
 * and record the SKUs, and updateSkuSelection styles whichever SKU is chosen and makes it current.
 * onMeasure measures every child, then onLayout stretches or shrinks the vertical margins so the
 * stack fills the height and places the children from top to bottom.
 */
package com.cydetro.record.subscription.ui;

import buttons.ButtonFactory;

import views.ViewUtils;
import app.util.AppUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.cydetro.record.R;

import java.util.Iterator;
import java.util.NoSuchElementException;

import vipviews.CloseButtonInit;
import vipviews.ConfirmButtonInit;
import vipviews.DividerInit;
import vipviews.FeatureOneInit;
import vipviews.FeatureThreeInit;
import vipviews.FeatureTwoInit;
import vipviews.FirstSkuInit;
import vipviews.FirstSkuLabelInit;
import vipviews.FooterLeftInit;
import vipviews.FooterRightInit;
import vipviews.HintInit;
import vipviews.LayoutFilter;
import vipviews.MeasureFilter;
import vipviews.SecondSkuInit;
import vipviews.SubtitleInit;
import vipviews.TitleInit;

import app.langselect.AppUtilsKt;

import app.billing2.Sku;

import widgets.ToastUtils;

import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.math.MathKt;

/**
 * Subscription layout variant that keeps its own view references and exposes the close button,
 * confirm button and animator through the overridden getters.
 */
public final class VipLayoutB extends AbsVipLayout {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView featureOneView;
    public final AppCompatTextView featureTwoView;
    public final AppCompatTextView featureThreeView;
    public final View dividerView;
    /**
     * Side margin in pixels, from dp(42), for the SKU label, SKU rows and confirm button.
     * applyLayoutParams also subtracts it twice from the landscape width, so it has to be set
     * before that call.
     */
    public final int horizontalPadding;


    public final AppCompatTextView firstSkuLabel;
    public final AppCompatTextView firstSkuView;
    public final AppCompatTextView secondSkuView;
    public final AppCompatTextView hintView;
    public final MaterialButton btnConfirm;

    public final AppCompatTextView btnClose;

    public final AppCompatTextView footerLeftView;
    public final AppCompatTextView footerRightView;

    /**
     * Built once by createConfirmAnimator in the constructor, after every child exists, and
     * returned by getAnimator.
     */
    public final ObjectAnimator confirmAnimator;

    /**
     * Zero, used here as a margin, as a horizontal offset and, in
     * setCompoundDrawablesRelativeWithIntrinsicBounds, as the resource id that leaves a drawable
     * slot empty.
     */
    public final static int DEFAULT_VALUE = 0;

    @Override
    public AppCompatTextView getBtnClose() {
        return btnClose;
    }

    @Override
    public MaterialButton getBtnConfirm() {
        return btnConfirm;
    }

    @Override
    public Animator getAnimator() {
        return confirmAnimator;
    }

    /**
     * Creates the children in a fixed order and only then calls applyLayoutParams, which replaces
     * or adjusts their layout params. horizontalPadding is assigned before the SKU views and
     * before that final call because applyLayoutParams reads it. The SKU init objects and the
     * right footer init receive this layout itself.
     */
    public VipLayoutB(Context context) {
        super(context);
        titleView = ToastUtils.createTextView(this, -1, -2, new TitleInit(context), 4);
        subtitleView = ToastUtils.createTextView(this, -1, -2, SubtitleInit.INSTANCE, 4);
        featureOneView = ToastUtils.createTextView(this, 0, 0, FeatureOneInit.INSTANCE, 7);
        featureTwoView = ToastUtils.createTextView(this, 0, 0, FeatureTwoInit.INSTANCE, 7);
        featureThreeView = ToastUtils.createTextView(this, 0, 0, FeatureThreeInit.INSTANCE, 7);
        dividerView = ToastUtils.createView(-1, -1, DividerInit.INSTANCE, this);
        horizontalPadding = ViewUtils.dp(42);
        firstSkuLabel = ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new FirstSkuLabelInit(this), 4);
        firstSkuView = ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new FirstSkuInit(this), 4);
        secondSkuView = ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new SecondSkuInit(this), 4);
        hintView = ToastUtils.createTextView(this, -1, -2, HintInit.INSTANCE, 4);
        btnConfirm = ButtonFactory.createButton(this, -1, ViewUtils.dp(54), ConfirmButtonInit.INSTANCE, 4);
        btnClose = ToastUtils.createTextView(this, 0, 0, CloseButtonInit.INSTANCE, 7);
        footerLeftView = ToastUtils.createTextView(this, 0, 0, new FooterLeftInit(context), 7);
        footerRightView = ToastUtils.createTextView(this, 0, 0, new FooterRightInit(this, context), 7);
        confirmAnimator = createConfirmAnimator();

        applyLayoutParams();
    }


    /**
     * Stores the SKU in the inherited field and shows its title and bold price in the first row.
     * It then calls startAnimationWithDelay with 1500 and 2400. It does not change the current
     * SKU.
     */
    @Override
    public final void assignFirstSku(Sku value) {
        firstSku = value;
        firstSkuView.setText(buildFirstSkuText(value));
        startAnimationWithDelay(1500L, 2400L);
    }

    /**
     * Stores and shows the second SKU and also makes it the current SKU, which matches the
     * unselected branch of updateSkuSelection. Row styling is left to updateSkuSelection.
     */
    @Override
    public final void assignSecondSku(Sku value) {
        secondSku = value;
        secondSkuView.setText(buildSecondSkuText(value));

        setCurrentSku(value);
    }

    /**
     * Produces two lines: the title from ButtonFactory.getSkuTitle, a newline, then the MS_000076
     * text with the SKU price set bold by setBoldPrice.
     */
    public final SpannableStringBuilder buildFirstSkuText(Sku sku) {
        SpannableStringBuilder builder = new SpannableStringBuilder(ButtonFactory.getSkuTitle(sku, getContext()));
        builder.append("\n");
        builder.append(AppUtilsKt.setBoldPrice(this, R.string.MS_000076, sku));
        return builder;
    }

    /**
     * Builds the second row text in the same two-line format and from the same string resource as
     * buildFirstSkuText.
     */
    public final SpannableStringBuilder buildSecondSkuText(Sku sku) {
        SpannableStringBuilder builder = new SpannableStringBuilder(ButtonFactory.getSkuTitle(sku, getContext()));
        builder.append("\n");
        builder.append(AppUtilsKt.setBoldPrice(this, R.string.MS_000076, sku));
        return builder;
    }

    /**
     * Re-runs applyLayoutParams because the landscape check and the screen width behind the SKU
     * and confirm widths can change with the configuration. It also restores the dp margins that
     * onLayout scaled.
     */
    @Override
    public final void onConfigurationChanged(Configuration config) {
        applyLayoutParams();
    }

    /**
     * Writes fixed dp margins for each child. onLayout later scales the top and bottom values in
     * place, so these are the base values that every call here restores.
     */
    public final void applyLayoutParams() {
        AppUtils.setViewMarginsDefault(titleView, DEFAULT_VALUE, ViewUtils.dp(108), DEFAULT_VALUE, DEFAULT_VALUE, 13);

        AppUtils.setViewMarginsDefault(featureOneView, DEFAULT_VALUE, ViewUtils.dp(32), DEFAULT_VALUE, DEFAULT_VALUE, 13);
        AppUtils.setViewMarginsDefault(featureTwoView, DEFAULT_VALUE, ViewUtils.dp(8), DEFAULT_VALUE, DEFAULT_VALUE, 13);
        AppUtils.setViewMarginsDefault(featureThreeView, DEFAULT_VALUE, ViewUtils.dp(8), DEFAULT_VALUE, DEFAULT_VALUE, 13);
        AppUtils.setViewMarginsDefault(dividerView, DEFAULT_VALUE, ViewUtils.dp(66), DEFAULT_VALUE, DEFAULT_VALUE, 13);

        // Landscape gives half the screen width minus both side margins. For example, a 2400 px
        // screen with horizontalPadding of 126 px gives 1200 - 252 = 948 px. Portrait uses
        // MATCH_PARENT.
        int width = AppUtils.isLandscape(this) ? (AppUtils.getScreenWidth(this) / 2) - (horizontalPadding * 2) : ViewGroup.LayoutParams.MATCH_PARENT;

        // A new MarginLayoutParams starts with zero margins, so it is set before the margins
        // below. Reversing the two calls would drop the margins.
        firstSkuLabel.setLayoutParams(new ViewGroup.MarginLayoutParams(width, ViewUtils.dp(60)));
        AppUtils.setViewMarginsDefault(firstSkuLabel, horizontalPadding, ViewUtils.dp(42), horizontalPadding, DEFAULT_VALUE, 8);

        firstSkuView.setLayoutParams(new ViewGroup.MarginLayoutParams(width, ViewUtils.dp(60)));
        AppUtils.setViewMarginsDefault(firstSkuView, horizontalPadding, ViewUtils.dp(10), horizontalPadding, DEFAULT_VALUE, 8);

        secondSkuView.setLayoutParams(new ViewGroup.MarginLayoutParams(width, ViewUtils.dp(60)));
        AppUtils.setViewMarginsDefault(secondSkuView, horizontalPadding, ViewUtils.dp(10), horizontalPadding, DEFAULT_VALUE, 8);

        AppUtils.setViewMarginsDefault(hintView, DEFAULT_VALUE, ViewUtils.dp(50), DEFAULT_VALUE, DEFAULT_VALUE, 13);

        // The confirm button gets the same width and side margins as the SKU rows, with its own
        // 54dp height.
        getBtnConfirm().setLayoutParams(new ViewGroup.MarginLayoutParams(width, ViewUtils.dp(54)));
        AppUtils.setViewMarginsDefault(getBtnConfirm(), horizontalPadding, ViewUtils.dp(12), horizontalPadding, DEFAULT_VALUE, 8);

        AppUtils.setViewMarginsDefault(getBtnClose(), DEFAULT_VALUE, ViewUtils.dp(16), DEFAULT_VALUE, DEFAULT_VALUE, 13);

        // Only the left footer gets margins here. Its 28dp bottom margin enters the margin sum in
        // onLayout when the filter keeps the footer, which leaves space beneath it.
        // footerRightView keeps the margins its init gave it.
        AppUtils.setViewMarginsDefault(footerLeftView, horizontalPadding, ViewUtils.dp(26), DEFAULT_VALUE, ViewUtils.dp(28), 4);
    }

    /**
     * Styles one SKU row as chosen or not chosen. A chosen row gets black text, the selected mark
     * and a 6dp rounded background built from 1.5dp, color_sub and color_stroke. Otherwise the row
     * gets grey text, the normal mark and a 6dp rounded background built from 0, null and
     * color_stroke.
     */
    public static void applySkuStyle(TextView textView, boolean canSelected) {
        Integer dpValue = 6;
        if (canSelected) {
            textView.setTextColor(ViewUtils.getColor(textView, R.color.black));
            // Relative drawable slots are start, top, end and bottom, so only the end slot gets an
            // icon.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, R.mipmap.ic_vip_item_selected, DEFAULT_VALUE);
            ViewUtils.setRoundBackground(textView,
                ViewUtils.dpFloat(dpValue),
                ViewUtils.dp(1.5d), ViewUtils.getColor(textView, R.color.color_sub),
            ViewUtils.getColor(textView, R.color.color_stroke));
        } else {
            textView.setTextColor(ViewUtils.getColor(textView, R.color.color_grey));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, R.mipmap.ic_vip_item_normal, DEFAULT_VALUE);
            ViewUtils.setRoundBackgroundDefault(textView, ViewUtils.dpFloat(dpValue),  DEFAULT_VALUE, null, ViewUtils.getColor(textView, R.color.color_stroke), 6);
        }
    }

    /**
     * Sets the view's selected state and reads it back: selected means the first SKU is chosen,
     * otherwise the second. The chosen row gets the selected style and the other row the plain
     * one. The label above the first SKU follows the first SKU's state, the confirm text changes,
     * and the chosen SKU becomes current.
     */
    public static final void updateSkuSelection(VipLayoutB layout, boolean selected) {
        layout.setSelected(selected);
        AppCompatTextView textView;
        Sku sku;
        if (layout.isSelected()) {
            textView = layout.firstSkuLabel;
            textView.setTextColor(ViewUtils.getColor(layout, R.color.black));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, R.mipmap.ic_vip_label_selected, DEFAULT_VALUE);

            applySkuStyle(layout.firstSkuView, true);
            applySkuStyle(layout.secondSkuView, false);

            // MS_000220 is formatted with the price from ButtonFactory.getPriceText for the SKU
            // that assignFirstSku stored.
            layout.getBtnConfirm().setText(layout.getContext().getString(R.string.MS_000220, ButtonFactory.getPriceText(layout.getFirstSku())));
            sku = layout.getFirstSku();
        } else {
            textView = layout.firstSkuLabel;
            textView.setTextColor(ViewUtils.getColor(layout, R.color.color_grey));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, R.mipmap.ic_vip_label_normal, DEFAULT_VALUE);

            applySkuStyle(layout.firstSkuView, false);
            applySkuStyle(layout.secondSkuView, true);

            // The second choice shows the fixed MS_000094 text, with no price.
            layout.getBtnConfirm().setText(R.string.MS_000094);
            sku = layout.getSecondSku();
        }

        layout.setCurrentSku(sku);
    }


    /**
     * Measures every child against the parent's specs with no space used. In landscape it then
     * checks whether the filtered children fit, and if they do not, it squeezes the subtitle to
     * nothing.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Iterator childIterator = ViewGroupKt.getChildren(this).iterator();
        while (childIterator.hasNext()) {
            measureChildWithMargins((View) childIterator.next(), widthMeasureSpec, DEFAULT_VALUE, heightMeasureSpec, DEFAULT_VALUE);
        }

        if (AppUtils.isLandscape(this)) {
            int contentHeight = 0;
            // MeasureFilter decides which children count. Only measured heights are summed, not
            // margins. For example, filtered heights of 1100 px against a 1000 px spec size
            // trigger the collapse.
            Iterator iterator = SequencesKt.filter(ViewGroupKt.getChildren(this), new MeasureFilter(this)).iterator();
            while (iterator.hasNext()) {
                View next = (View) iterator.next();
                contentHeight += next.getMeasuredHeight();
            }

            // Collapse the subtitle when the content does not fit the available height
            if (contentHeight > MeasureSpec.getSize(heightMeasureSpec)) {
                // An exact spec of 0 on both axes gives the subtitle a 0 x 0 measured size.
                // onLayout still places it under the title, at zero height.
                int zeroSpec = MeasureSpec.makeMeasureSpec(DEFAULT_VALUE, MeasureSpec.EXACTLY);
                measureChild(subtitleView, zeroSpec, zeroSpec);
            }
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Works in two phases. First it rescales every child's top and bottom margins so that the kept
     * children plus their margins fill the view height. Then it places the children from top to
     * bottom, each at the previous view's bottom plus its own scaled top margin.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int viewHeight = bottom - top;
        Sequence childList = SequencesKt.filter(ViewGroupKt.getChildren(this), new LayoutFilter(this));
        if (AppUtils.isLandscape(this)) {
            // In landscape the close button leaves the list: it is pinned to the top end outside
            // the stack, so its height and margins stay out of both sums.
            childList = SequencesKt.minus(childList, getBtnClose());
        }

        // Sums the measured heights of the kept children. remainingHeight is what the margins must
        // fill, and it goes negative when the children are taller than the view, which makes the
        // scale negative too.
        int childSumHeight = 0;
        Iterator heightIterator = childList.iterator();
        while (heightIterator.hasNext()) {
            childSumHeight += ((View) heightIterator.next()).getMeasuredHeight();
        }
        final int remainingHeight = viewHeight - childSumHeight;

        View child;
        int marginSumHeight = 0;
        // Sums the top and bottom margins of the same kept children.
        Iterator iterator = childList.iterator();
        while (iterator.hasNext()) {
            child = (View) iterator.next();
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            marginSumHeight += (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE) + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : DEFAULT_VALUE);
        }

        ViewGroup.LayoutParams layoutParams = dividerView.getLayoutParams();

        // The divider's top margin is added once more after the loop, whether or not the filter
        // kept the divider. When the divider was kept, its top margin counts twice in the scale.
        marginSumHeight += (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE);
        // Scale the vertical margins so the children fill the remaining height
        if (marginSumHeight != DEFAULT_VALUE) {
            // For example, a 2000 px view with 1400 px of kept children leaves 600 px. Against an
            // 800 px margin sum the scale is 0.75, so a 324 px top margin becomes 243 px.
            float marginScale = remainingHeight * 1.0F / marginSumHeight;

            // Scaling applies to all children, not only the kept ones, and writes the result back
            // into their params. The next layout therefore starts from margins that are already
            // scaled, until applyLayoutParams resets them. Left and right margins stay unchanged.
            Iterator childIterator = ViewGroupKt.getChildren(this).iterator();
            while (childIterator.hasNext()) {
                View childView = (View) childIterator.next();
                ViewGroup.LayoutParams lp = childView.getLayoutParams();
                int leftMargin = (lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : DEFAULT_VALUE);
                lp = childView.getLayoutParams();
                int topValue = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : DEFAULT_VALUE;
                lp = childView.getLayoutParams();
                int resultTopValue = MathKt.roundToInt(topValue * marginScale);
                int rightValue = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).rightMargin : DEFAULT_VALUE;
                lp = childView.getLayoutParams();
                int bottomValue = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).bottomMargin : DEFAULT_VALUE;
                AppUtils.setViewMargins(childView, leftMargin, resultTopValue, rightValue, MathKt.roundToInt(bottomValue * marginScale));
            }
        }

        // The title goes at x 0 with its scaled top margin as y. Each later view is chained from
        // the bottom of the view above it.
        final View childView = titleView;
        layoutParams = childView.getLayoutParams();
        ViewUtils.layoutChild(childView, DEFAULT_VALUE, (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.START);



        View nextChild = subtitleView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, childView.getBottom() +(layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.START);

        // The three feature rows share one left edge. The widest measured width, capped at this
        // view's width, sets an offset that centers the block. For example, a 1080 px view and a
        // widest row of 600 px give (1080 - 600) / 2 = 240.
        Sequence viewList = SequencesKt.sequenceOf(new AppCompatTextView[]{featureOneView, featureTwoView, featureThreeView});
        Iterator viewIterator = viewList.iterator();
        int maxTextWidth = DEFAULT_VALUE;
        int viewWidth;
        if (viewIterator.hasNext()) {
            maxTextWidth = ((View) viewIterator.next()).getMeasuredWidth();
            while (viewIterator.hasNext()) {
                viewWidth = ((View) viewIterator.next()).getMeasuredWidth();
                if (maxTextWidth < viewWidth) {
                    maxTextWidth = viewWidth;
                }
            }
        } else {
            throw new NoSuchElementException();
        }


        viewWidth = getMeasuredWidth();
        maxTextWidth = maxTextWidth > viewWidth ? viewWidth : maxTextWidth;
        // 计算左边位置，确保所有元素左对齐
        int leftOffset = (getMeasuredWidth() - maxTextWidth) / 2;

        nextChild = featureOneView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, leftOffset, subtitleView.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.START);
        nextChild = featureTwoView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, leftOffset, featureOneView.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.START);
        nextChild = featureThreeView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, leftOffset, featureTwoView.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.START);

        nextChild = dividerView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, featureThreeView.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.START);

        nextChild = firstSkuLabel;
        layoutParams = nextChild.getLayoutParams();
        // The label is placed from the divider's top, not its bottom, so the divider's own height
        // does not add to the gap.
        ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, dividerView.getTop() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.CENTER_HORIZONTAL);

        // The SKU rows, the hint and the confirm button are centered horizontally with x 0, each
        // below the previous view.
        nextChild = firstSkuView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, firstSkuLabel.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.CENTER_HORIZONTAL);

        nextChild = secondSkuView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, firstSkuView.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.CENTER_HORIZONTAL);

        nextChild = hintView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, secondSkuView.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.CENTER_HORIZONTAL);

        nextChild = getBtnConfirm();
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, hintView.getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                Gravity.CENTER_HORIZONTAL);

        // Portrait stacks the close button under the confirm button and the left footer under the
        // close button. Landscape left the close button out of the margin sums, pins it to the top
        // end with dp(8) and dp(32), and places the left footer directly under the confirm button.
        if (!AppUtils.isLandscape(this)) {
            nextChild = getBtnClose();
            layoutParams = nextChild.getLayoutParams();
            ViewUtils.layoutChild(nextChild, DEFAULT_VALUE, getBtnConfirm().getBottom() + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : DEFAULT_VALUE),
                    Gravity.CENTER_HORIZONTAL);

            // The left footer uses its left margin, horizontalPadding from applyLayoutParams, as
            // its horizontal position.
            nextChild = footerLeftView;
            ViewGroup.LayoutParams footerParams = nextChild.getLayoutParams();
            int footerLeft = footerParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) footerParams).leftMargin : DEFAULT_VALUE;
            footerParams = nextChild.getLayoutParams();
            int footerTop = getBtnClose().getBottom() + (footerParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) footerParams).topMargin : DEFAULT_VALUE);

            ViewUtils.layoutChild(nextChild, footerLeft, footerTop,
                    Gravity.START);
        } else {
            ViewUtils.layoutTopEnd(getBtnClose(), ViewUtils.dp(8), ViewUtils.dp(32));
            nextChild = footerLeftView;
            ViewGroup.LayoutParams footerParams = nextChild.getLayoutParams();
            int footerLeft = footerParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) footerParams).leftMargin : DEFAULT_VALUE;
            footerParams = nextChild.getLayoutParams();
            int footerTop = getBtnConfirm().getBottom() + (footerParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) footerParams).topMargin : DEFAULT_VALUE);
            ViewUtils.layoutChild(nextChild, footerLeft, footerTop,
                    Gravity.START);
        }

        // The right footer shares the left footer's top and is end-aligned, with its own right
        // margin as the horizontal value.
        nextChild = footerRightView;
        layoutParams = nextChild.getLayoutParams();
        ViewUtils.layoutChild(nextChild, layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin : DEFAULT_VALUE, footerLeftView.getTop(),
                Gravity.END);

    }

}
