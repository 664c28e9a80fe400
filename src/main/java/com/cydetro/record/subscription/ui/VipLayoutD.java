/*
 * Builds a subscription screen that stacks a close button, an image, a title, intro and rule
 * texts, a restore link and a try-free button from top to bottom, and sizes and places them
 * itself. The constructor creates the children and then calls updateLayout, which sets sizes and
 * base margins for the current orientation; onConfigurationChanged calls it again. onMeasure
 * measures the children and caps the image at 40% of the height. onLayout then scales the vertical
 * margins so the stack fills the height, and puts each child below the one before it.
 * assignFirstSku and formatSku turn a Sku into the button label and a price text whose first
 * sentence is bold.
 */
package com.cydetro.record.subscription.ui;

import dimens.DimensionUtils;

import views.ViewUtils;



import app.util.AppUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;

import vipviews.ImageInit;
import vipviews.CloseButtonInit;
import subscription.ButtonSetup;
import vipviews.ChildFilter;
import vipviews.IntroInit;
import vipviews.TitleInit;
import vipviews.RestoreInit;
import vipviews.RuleInit;


import buttons.ButtonFactory;

import app.billing2.Sku;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.math.MathKt;

public final class VipLayoutD extends AbsVipLayout {

    public final Integer[] imageResIds = {2131230850, 2131230851, 2131230852, 2131230853, 2131230854};
    /**
     * Field initializers run before the constructor body, so btnClose, image and title exist
     * before tvIntro, tvRule, tvRestore and btnTryFree are created there.
     */
    public final AppCompatTextView btnClose = ToastUtils.addTextView(this, 0, 0, CloseButtonInit.INSTANCE, 7);
    public final AppCompatImageView image = ToastUtils.addImageView(this, -1, -2, new ImageInit(this), 4);
    public final AppCompatTextView title = ToastUtils.addTextView(this, -1, -2, TitleInit.INSTANCE, 4);
    /**
     * These fields are assigned in the constructor because tvIntro's initializer needs the Context
     * argument.
     */
    public final AppCompatTextView tvIntro;
    public final AppCompatTextView tvRule;
    public final AppCompatTextView tvRestore;
    /**
     * Horizontal inset of 16dp for the try-free button; it also sets that button's width in
     * landscape.
     */
    public final int padding;
    public final MaterialButton btnTryFree;
    public final ObjectAnimator animator;

    public VipLayoutD(Context context) {
        super(context);
        // 80dp is the portrait height; updateLayout replaces these layout params straight away.
        tvIntro = ToastUtils.addTextView(this, -1, ViewUtils.dp(80), new IntroInit(context, this), 4);
        tvRule = ToastUtils.addTextView(this, -1, ViewUtils.dp(72), new RuleInit(this), 4);
        tvRestore = ToastUtils.addTextView(this, 0, 0, RestoreInit.INSTANCE, 7);
        // padding must be set before updateLayout runs, because that method reads it.
        padding = ViewUtils.dp(16);
        btnTryFree = ButtonFactory.addMaterialButton(this, -1, ViewUtils.dp(50), ButtonSetup.INSTANCE, 4);
        // The animator and updateLayout come last, after every child and padding have been
        // assigned.
        animator = this.createTryFreeAnimator();
        this.updateLayout();
    }

    @Override
    public final void assignFirstSku(Sku sku) {
        this.firstSku = sku;
        // The animation is started on every assignment, before the label is chosen.
        this.startAnimationWithDelay(200L, 2680L);
        MaterialButton localMaterialButton;
        // Zero free days selects one label string; any other count selects the other.
        if (ButtonFactory.getFreeDays(sku) == 0) {
            localMaterialButton = this.getBtnTryFree();
            localMaterialButton.setText(2131886352);
        } else {
            localMaterialButton = this.getBtnTryFree();
            localMaterialButton.setText(2131886953);
        }
    }

    @Override
    public final CharSequence formatSku(Sku sku) {
        // freeDays, price and period are computed before the null test below, so these helpers
        // also receive a null sku.
        String freeDays = ButtonFactory.getFreeDaysText(sku);
        String price = ButtonFactory.getPrice(sku);
        Context context = this.getContext();
        String period = ButtonFactory.getPeriod(sku, context);
        String text;
        // A null sku does not count as zero free days, so it takes the free-days format with three
        // arguments.
        if (sku != null && ButtonFactory.getFreeDays(sku) == 0) {
            text = getContext().getString(2131886603, price, period);
        } else {
            text = getContext().getString(2131886602, freeDays, price, period);
        }
        String separator = this.getSeparator();
        String firstPart = ViewUtils.getString(this, 2131886344);
        String comma = this.getComma();
        String secondPart = ViewUtils.getString(this, 2131886516);
        String commaSecond = this.getComma();
        String thirdPart = ViewUtils.getString(this, 2131886279);
        // The result is the price sentence, the separator, the first part, a comma and the second
        // part, with commaSecond and thirdPart passed to appendAndBuild.
        String fullText = DimensionUtils.appendAndBuild((new StringBuilder()).append(text).append(separator).append(firstPart).append(comma).append(secondPart), commaSecond, thirdPart);
        // Because text is appended first, the span from 0 to text.length() covers exactly the
        // price sentence.
        SpannableString spannable = new SpannableString(fullText);
        // only the price line is shown in bold
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public final void updateLayout() {
        boolean landscape = AppUtils.isLandscape(this);
        Integer sixteen = Integer.valueOf(16);
        Integer fifty = Integer.valueOf(50);
        View tvIntro = this.tvIntro;
        Integer eight = Integer.valueOf(8);
        Integer twelve = Integer.valueOf(12);
        int padding = this.padding;
        AppCompatTextView btnClose;
        int closeLeft;
        btnClose = this.getBtnClose();
        closeLeft = ViewUtils.dp(eight);
        // Portrait sets a 60dp close-button top margin, 80dp intro, 72dp rule, a full-width button
        // and a 60dp bottom margin under the button.
        if (!landscape) {
            AppUtils.setViewMarginsDefault(btnClose, closeLeft, ViewUtils.dp(60), 0, 0, 12);
            int introHeight = ViewUtils.dp(80);
            tvIntro.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, introHeight));
            View tvRule = this.getTvRule();
            int ruleHeight = ViewUtils.dp(72);
            tvRule.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, ruleHeight));
            View btnTryFree = this.getBtnTryFree();
            int tryFreeHeight = ViewUtils.dp(fifty);
            btnTryFree.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, tryFreeHeight));
            // Margins are set after the new layout params because a fresh MarginLayoutParams
            // starts with all margins at zero; reversing the order would lose them.
            AppUtils.setViewMargins(this.getBtnTryFree(), padding, ViewUtils.dp(twelve), padding, ViewUtils.dp(60));
        } else {
            // Landscape uses smaller heights: a 32dp close-button top margin, 40dp intro, 36dp
            // rule and a 16dp bottom margin under the button.
            AppUtils.setViewMarginsDefault(btnClose, closeLeft, ViewUtils.dp(32), 0, 0, 12);
            int introHeight = ViewUtils.dp(40);
            tvIntro.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, introHeight));
            View tvRule = this.getTvRule();
            int ruleHeight = ViewUtils.dp(36);
            tvRule.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, ruleHeight));
            View btnTryFree = this.getBtnTryFree();
            // The button gets half the screen width minus both side paddings; for example, a
            // 1080px screen with 48px padding gives 540 - 96 = 444px.
            int width = AppUtils.getScreenWidth(this) / 2 - padding * 2;
            int tryFreeHeight = ViewUtils.dp(fifty);
            btnTryFree.setLayoutParams(new ViewGroup.MarginLayoutParams(width, tryFreeHeight));
            AppUtils.setViewMargins(this.getBtnTryFree(), padding, ViewUtils.dp(twelve), padding, ViewUtils.dp(sixteen));
        }
        // These run after both branches have replaced the intro and rule params, which restores
        // their 20dp side margins and their top margins.
        AppUtils.setViewMarginsDefault(tvIntro, ViewUtils.dp(20), ViewUtils.dp(twelve), ViewUtils.dp(20), 0, 8);
        AppUtils.setViewMarginsDefault(this.getTvRule(), ViewUtils.dp(20), ViewUtils.dp(sixteen), ViewUtils.dp(20), 0, 8);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        Sequence viewsSequence;
        // In landscape the close button is left out of the height sum and the margin scaling, so
        // it keeps its fixed margin.
        if (AppUtils.isLandscape(this)) {
            Sequence children = ViewGroupKt.getChildren(this);
            AppCompatTextView btnClose = this.getBtnClose();
            viewsSequence = SequencesKt.minus(children, btnClose);
        } else {
            viewsSequence = ViewGroupKt.getChildren(this);
        }

        int totalHeight = 0;
        for (Iterator heightIterator = viewsSequence.iterator(); heightIterator.hasNext();) {
            View view = (View) heightIterator.next();
            totalHeight += view.getMeasuredHeight();
        }

        // freeSpace is negative when the children are taller than the view, and the ratio below
        // then shrinks the margins.
        int freeSpace = height - totalHeight;
        int totalMargin = 0;
        Iterator marginIterator = viewsSequence.iterator();

        MarginLayoutParams params;
        while (marginIterator.hasNext()) {
            View view = (View) marginIterator.next();
            LayoutParams lp = view.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                params = (MarginLayoutParams) lp;
            } else {
                params = null;
            }

            int topMargin = params != null ? params.topMargin : 0;
            LayoutParams lp1 = view.getLayoutParams();
            if (lp1 instanceof MarginLayoutParams) {
                params = (MarginLayoutParams) lp1;
            } else {
                params = null;
            }

            totalMargin += topMargin + (params != null ? params.bottomMargin : 0);
        }

        // spread the free height over the vertical margins in proportion to their size
        if (totalMargin != 0) {
            // Example: height 1800, child heights 1200 and margins 300 give a ratio of 600 / 300 =
            // 2.0, so a 12px top margin becomes 24px. The margins now add up to about 600, so a
            // later pass with the same sizes gets a ratio near 1. The zero check avoids dividing
            // by zero when no child has vertical margins.
            float stretchRatio = freeSpace * 1.0F / totalMargin;
            Iterator stretchIterator = viewsSequence.iterator();

            while (stretchIterator.hasNext()) {
                View view = (View) stretchIterator.next();
                int leftMargin;
                LayoutParams lp = view.getLayoutParams();
                if (lp instanceof MarginLayoutParams) {
                    params = (MarginLayoutParams) lp;
                } else {
                    params = null;
                }

                leftMargin = params != null ? params.leftMargin : 0;

                int topMargin;
                LayoutParams lp1 = view.getLayoutParams();
                if (lp1 instanceof MarginLayoutParams) {
                    params = (MarginLayoutParams) lp1;
                } else {
                    params = null;
                }

                topMargin = params != null ? params.topMargin : 0;
                // Both margins are rounded to whole pixels, so their sum can differ from freeSpace
                // by a few pixels.
                topMargin = MathKt.roundToInt(topMargin * stretchRatio);

                int rightMargin;
                LayoutParams lp2 = view.getLayoutParams();
                if (lp2 instanceof MarginLayoutParams) {
                    params = (MarginLayoutParams) lp2;
                } else {
                    params = null;
                }

                rightMargin = params != null ? params.rightMargin : 0;

                int bottomMargin;
                LayoutParams lp3 = view.getLayoutParams();
                if (lp3 instanceof MarginLayoutParams) {
                    params = (MarginLayoutParams) lp3;
                } else {
                    params = null;
                }

                bottomMargin = params != null ? params.bottomMargin : 0;
                bottomMargin = MathKt.roundToInt(bottomMargin * stretchRatio);

                // The scaled values are written back into the params, and left and right margins
                // stay as they were. updateLayout later replaces the params, which resets these to
                // the base values.
                AppUtils.setViewMargins(view, leftMargin, topMargin, rightMargin, bottomMargin);
            }
        }

        // The close button goes first because in portrait the image position depends on its
        // bottom.
        View btnClose = this.getBtnClose();

        int leftMargin;
        LayoutParams lp = btnClose.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp;
        } else {
            params = null;
        }

        leftMargin = params != null ? params.leftMargin : 0;

        int topMargin;
        LayoutParams lp1 = btnClose.getLayoutParams();
        if (lp1 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp1;
        } else {
            params = null;
        }

        topMargin = params != null ? params.topMargin : 0;
        ViewUtils.layoutChild(btnClose, leftMargin, topMargin, Gravity.START);
        int imageTop;
        View image = this.image;

        // In landscape the image top is only its own margin, so it starts at the top edge next to
        // the close button. In portrait it starts below the close button.
        if (AppUtils.isLandscape(this)) {
            LayoutParams lp2 = image.getLayoutParams();
            if (lp2 instanceof MarginLayoutParams) {
                params = (MarginLayoutParams) lp2;
            } else {
                params = null;
            }

            imageTop = params != null ? params.topMargin : 0;
        } else {
            // getBottom returns the value set by the layoutChild call just above, so this order
            // must stay.
            imageTop = this.getBtnClose().getBottom();
            LayoutParams lp2 = image.getLayoutParams();
            if (lp2 instanceof MarginLayoutParams) {
                params = (MarginLayoutParams) lp2;
            } else {
                params = null;
            }

            imageTop += params != null ? params.topMargin : 0;
        }

        LayoutParams lp3 = image.getLayoutParams();
        if (lp3 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp3;
        } else {
            params = null;
        }

        int imageLeft = params != null ? params.leftMargin : 0;
        // From here on, each child is placed at the previous child's bottom plus its own top
        // margin, in the order image, title, intro, rule, restore, button. Bottom margins move no
        // view, but they still count in the scaling above.
        ViewUtils.layoutChild(image, imageLeft, imageTop, Gravity.START);
        View title = this.title;
        LayoutParams lp4 = title.getLayoutParams();
        if (lp4 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp4;
        } else {
            params = null;
        }

        int titleLeft = params != null ? params.leftMargin : 0;
        int imageBottom = image.getBottom();
        LayoutParams lp5 = title.getLayoutParams();
        if (lp5 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp5;
        } else {
            params = null;
        }

        ViewUtils.layoutChild(title, titleLeft, imageBottom + (params != null ? params.topMargin : 0), Gravity.START);
        View tvIntro = this.tvIntro;
        LayoutParams lp6 = tvIntro.getLayoutParams();
        if (lp6 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp6;
        } else {
            params = null;
        }

        int introLeft = params != null ? params.leftMargin : 0;
        int titleBottom = title.getBottom();
        LayoutParams lp7 = tvIntro.getLayoutParams();
        if (lp7 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp7;
        } else {
            params = null;
        }

        ViewUtils.layoutChild(tvIntro, introLeft, titleBottom + (params != null ? params.topMargin : 0), Gravity.START);
        View tvRule = this.getTvRule();
        LayoutParams lp8 = tvRule.getLayoutParams();
        if (lp8 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp8;
        } else {
            params = null;
        }

        int ruleLeft = params != null ? params.leftMargin : 0;
        int introBottom = tvIntro.getBottom();
        LayoutParams lp9 = tvRule.getLayoutParams();
        if (lp9 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp9;
        } else {
            params = null;
        }

        ViewUtils.layoutChild(tvRule, ruleLeft, introBottom + (params != null ? params.topMargin : 0), Gravity.START);
        View tvRestore = this.getTvRestore();
        LayoutParams lp10 = tvRestore.getLayoutParams();
        if (lp10 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp10;
        } else {
            params = null;
        }

        int restoreLeft = params != null ? params.leftMargin : 0;
        int ruleBottom = this.getTvRule().getBottom();
        LayoutParams lp11 = tvRestore.getLayoutParams();
        if (lp11 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp11;
        } else {
            params = null;
        }

        // The restore link is passed Gravity.CENTER_HORIZONTAL, unlike the children above, which
        // use Gravity.START.
        ViewUtils.layoutChild(tvRestore, restoreLeft, ruleBottom + (params != null ? params.topMargin : 0), Gravity.CENTER_HORIZONTAL);
        View btnTryFree = this.getBtnTryFree();
        int btnBottom = this.getTvRestore().getBottom();
        LayoutParams lp12 = btnTryFree.getLayoutParams();
        if (lp12 instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) lp12;
        } else {
            params = null;
        }

        // The button is given a left offset of 0 with center gravity, so its padding side margins
        // are not passed here.
        ViewUtils.layoutChild(btnTryFree, 0, btnBottom + (params != null ? params.topMargin : 0), Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children accepted by ChildFilter get the full width and height specs.
        Sequence measuredChildren = SequencesKt.filter(ViewGroupKt.getChildren(this), new ChildFilter(this));
        Iterator childIterator = measuredChildren.iterator();

        while (childIterator.hasNext()) {
            View child = (View) childIterator.next();
            this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        // the image gets at most 40% of the available height
        this.measureChildWithMargins(this.image, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec) * 0.4F), MeasureSpec.getMode(heightMeasureSpec)), 0);
        // The raw spec values are passed as the measured width and height.
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public AppCompatTextView getBtnClose() {
        return btnClose;
    }

    @Override
    public MaterialButton getBtnTryFree() {
        return btnTryFree;
    }

    @Override
    public AppCompatTextView getTvRestore() {
        return tvRestore;
    }

    @Override
    public AppCompatTextView getTvRule() {
        return tvRule;
    }

    @Override
    public Animator getAnimator() {
        return animator;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Rebuilding the params for the new orientation also drops the margins that onLayout
        // stretched, so the next layout pass scales from the base values again.
        this.updateLayout();
    }
}
