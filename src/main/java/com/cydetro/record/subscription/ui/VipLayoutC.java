/*
 * Builds a custom view group that shows a feature comparison table, with a feature column, a free
 * column and a highlighted pro column, followed by restore, subscribe, try-free and rule views.
 * The constructor creates the child views and the 15 table cells, then applyMargins sets the base
 * margins that the layout pass reads. onMeasure sizes the children, giving the table's left-side
 * views exactly half the screen width in landscape. onLayout scales the vertical margins of the
 * text views so the content fills the height, then places each view relative to views placed
 * before it, so the order of its steps matters.
 */
package com.cydetro.record.subscription.ui;

import views.ViewUtils;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewGroupKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.util.AppUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import com.google.android.material.button.MaterialButton;

import com.cydetro.record.R;

import limits.PlanLimits;

import buttons.ButtonFactory;

import java.util.Iterator;

import initializers.RuleTextInitializer;
import vipviews.TitleInit;
import initializers.ProColumnHighlightInitializer;
import initializers.TableBodyInitializer;
import subscription.CloseIconSetup;
import initializers.SubscribeButtonInitializer;
import initializers.TryFreeButtonInitializer;
import initializers.DividerLineInitializer;
import initializers.FeatureNameInitializer;
import initializers.FreeCellInitializer;
import initializers.ProCellTextInitializer;
import initializers.ProCellIconInitializer;
import initializers.BestValueBadgeInitializer;
import initializers.FreeColumnHeadInitializer;
import initializers.FeaturesHeadInitializer;
import initializers.ProColumnHeadInitializer;
import vipviews.RestoreInit;

import app.billing2.Sku;

/**
 * Children are positioned by hand in onLayout from measured sizes and margins; onMeasure only
 * sizes them.
 */
public final class VipLayoutC extends AbsVipLayout {
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnSubscribe;
    public final MaterialButton btnTryFree;
    /**
     * Table cells in row-major order, three per row: index % 3 gives the column (0 feature name, 1
     * free, 2 pro) and index / 3 the row, which onLayout relies on when positioning them.
     */
    public final View[] cells;
    /**
     * Created once by createTryFreeAnimator in the constructor and handed out by getAnimator.
     */
    public final ObjectAnimator animator;
    /**
     * Width in pixels of the free column, used by tvAmount and the free cells and reserved inside
     * tvSubtitle's right margin.
     */
    public final int columnWidth = ViewUtils.dp(90);
    /**
     * Four separators, one at each boundary between the five table rows.
     */
    public final View[] dividers;
    /**
     * Background of the table body, rowHeight * 5 tall; its left and top anchor the dividers and
     * the cell grid in onLayout.
     */
    public final View leftColumn;
    /**
     * Width in pixels of the pro column, shared by tvCaption, rightColumn and the pro cells.
     */
    public final int itemColumnWidth;
    /**
     * Highlight behind the pro column, tall enough to cover the header row plus all five table
     * rows.
     */
    public final View rightColumn;
    /**
     * Height of one table row; the table is five of these, and onLayout subtracts the same five
     * rows from the available height.
     */
    public final int rowHeight;
    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvBadge;
    public final AppCompatTextView tvCaption;
    public final AppCompatTextView tvRestore;
    public final AppCompatTextView tvRule;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

    public VipLayoutC(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.itemColumnWidth = ViewUtils.dp(75);
        // Header row height shared by tvSubtitle, tvAmount and tvCaption, and added to
        // rightColumn's height so the highlight starts at the header's top.
        int headerHeight = ViewUtils.dp(45);
        this.rowHeight = ViewUtils.dp(50);
        this.btnClose = ToastUtils.createImageView(this, 0, 0, CloseIconSetup.INSTANCE, 7);
        this.tvTitle = ToastUtils.createTextView(this, -1, -2, TitleInit.INSTANCE, 4);
        this.tvSubtitle = ToastUtils.createTextView(this, -1, headerHeight, FeaturesHeadInitializer.INSTANCE, 4);
        this.tvAmount = ToastUtils.createTextView(this, this.columnWidth, headerHeight, new FreeColumnHeadInitializer(this), 4);
        this.leftColumn = ToastUtils.createView(-1, this.rowHeight * 5, TableBodyInitializer.INSTANCE, this);
        this.rightColumn = ToastUtils.createView(this.itemColumnWidth, (this.rowHeight * 5) + headerHeight, ProColumnHighlightInitializer.INSTANCE, this);
        this.dividers = new View[]{createDivider(), createDivider(), createDivider(), createDivider()};
        this.tvCaption = ToastUtils.createTextView(this, this.itemColumnWidth, headerHeight, new ProColumnHeadInitializer(this), 4);
        // Each row is filled as column 0, then 1, then 2, so the array indices match the grid that
        // onLayout derives from index % 3 and index / 3; reordering these assignments moves cells
        // into other columns.
        View[] cellViews = new View[15];
        String monthlyLabel = context.getString(R.string.monthly_transcription);
        Intrinsics.checkNotNullExpressionValue(monthlyLabel, "context.getString(R.string.monthly_transcription)");
        cellViews[0] = createItemView(this, 0, monthlyLabel, 0, null, 12);
        String freeMonthlyLimit = context.getString(R.string.month_audio_minutes_limit, Integer.valueOf(PlanLimits.FREE.monthlyMinutesLimit));
        Intrinsics.checkNotNullExpressionValue(freeMonthlyLimit, "context.getString(R.stri\u2026MonthAudioMinutesLimit())");
        cellViews[1] = createItemView(this, 1, freeMonthlyLimit, 0, null, 12);
        String proMonthlyLimit = context.getString(R.string.month_audio_minutes_limit, Integer.valueOf(PlanLimits.PRO.monthlyMinutesLimit));
        Intrinsics.checkNotNullExpressionValue(proMonthlyLimit, "context.getString(R.stri\u2026MonthAudioMinutesLimit())");
        // Mask 4 defaults only iconRes, so the 10f text size reaches this pro cell; the other text
        // cells use mask 12, which also resets textSize to null.
        cellViews[2] = createItemView(this, 2, proMonthlyLimit, 0, 10.0f, 4);
        String realTimeLabel = context.getString(R.string.real_time_transcription);
        Intrinsics.checkNotNullExpressionValue(realTimeLabel, "context.getString(R.stri\u2026.real_time_transcription)");
        cellViews[3] = createItemView(this, 0, realTimeLabel, 0, null, 12);
        String singleAudioLimit = context.getString(R.string.month_audio_minutes_limit, Integer.valueOf(PlanLimits.singleAudioMinutesLimit()));
        Intrinsics.checkNotNullExpressionValue(singleAudioLimit, "context.getString(R.stri\u2026ingleAudioMinutesLimit())");
        cellViews[4] = createItemView(this, 1, singleAudioLimit, 0, null, 12);
        String unlimitedLabel = context.getString(R.string.unlimited);
        Intrinsics.checkNotNullExpressionValue(unlimitedLabel, "context.getString(R.string.unlimited)");
        cellViews[5] = createItemView(this, 2, unlimitedLabel, 0, null, 12);
        String ratingTitle4 = context.getString(R.string.rating_title_4);
        Intrinsics.checkNotNullExpressionValue(ratingTitle4, "context.getString(R.string.rating_title_4)");
        cellViews[6] = createItemView(this, 0, ratingTitle4, 0, null, 12);
        cellViews[7] = createItemView(this, 1, "-", 0, null, 12);
        // Mask 10 turns the null text into "" and textSize into null but keeps iconRes, so
        // createItemView takes its icon branch and shows the check drawable.
        cellViews[8] = createItemView(this, 2, null, R.drawable.ic_check, null, 10);
        String ratingTitle3 = context.getString(R.string.rating_title_3);
        Intrinsics.checkNotNullExpressionValue(ratingTitle3, "context.getString(R.string.rating_title_3)");
        cellViews[9] = createItemView(this, 0, ratingTitle3, 0, null, 12);
        cellViews[10] = createItemView(this, 1, "-", 0, null, 12);
        cellViews[11] = createItemView(this, 2, null, R.drawable.ic_check, null, 10);
        String accentsLabel = context.getString(R.string.multiple_language_accents);
        Intrinsics.checkNotNullExpressionValue(accentsLabel, "context.getString(R.stri\u2026ultiple_language_accents)");
        cellViews[12] = createItemView(this, 0, accentsLabel, 0, null, 12);
        cellViews[13] = createItemView(this, 1, "-", 0, null, 12);
        cellViews[14] = createItemView(this, 2, null, R.drawable.ic_check, null, 10);
        this.cells = cellViews;
        this.tvBadge = ToastUtils.createTextView(this, 0, 0, new BestValueBadgeInitializer(context), 7);
        this.tvRestore = ToastUtils.createTextView(this, 0, 0, RestoreInit.INSTANCE, 7);
        this.btnSubscribe = ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new SubscribeButtonInitializer(context), 4);
        this.btnTryFree = ButtonFactory.createButton(this, 0, ViewUtils.dp(60), TryFreeButtonInitializer.INSTANCE, 5);
        this.tvRule = ToastUtils.createTextView(this, -1, ViewUtils.dp(64), new RuleTextInitializer(context), 4);
        this.animator = createTryFreeAnimator();
        // Runs last because it touches views created above; the margins it sets are the base
        // values that onLayout later scales.
        applyMargins();
    }

    // The icon's span replaces the leading "-" of the text.
    public static final SpannableString createIconText(VipLayoutC vipLayoutC, int textRes, int iconRes) {
        // getClass() is called only for its side effect: a null vipLayoutC fails here with a
        // NullPointerException.
        vipLayoutC.getClass();
        Drawable drawable = ViewUtils.loadDrawable(vipLayoutC, iconRes);
        // ImageSpan sizes itself from the drawable's bounds, so they are set to the intrinsic size
        // before the span is built.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString("- ".concat(ViewUtils.loadString(vipLayoutC, textRes)));
        // The span covers index 0 only.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // Bits of defaultsMask mark the arguments that take their default values.
    public static View createItemView(VipLayoutC vipLayoutC, int column, String text, int iconRes, Float textSize, int defaultsMask) {
        // Example: mask 12 (4 | 8) keeps the given text but forces iconRes to 0 and textSize to
        // null; bit 1 is never checked, so column is always taken as passed.
        if ((defaultsMask & 2) != 0) {
            text = "";
        }
        if ((defaultsMask & 4) != 0) {
            iconRes = 0;
        }
        if ((defaultsMask & 8) != 0) {
            textSize = null;
        }
        vipLayoutC.getClass();
        // Every cell is one row tall; only the width and the initializer depend on the column.
        int height = vipLayoutC.rowHeight;
        // Column 0 is the feature name and gets -1 as its width, 1 is a free cell at columnWidth,
        // and any other value is a pro cell at itemColumnWidth.
        if (column != 0) {
            if (column != 1) {
                // A pro cell shows text unless the text equals "", in which case it shows iconRes
                // as an image instead.
                if (!Intrinsics.areEqual(text, "")) {
                    return ToastUtils.createTextView(vipLayoutC, vipLayoutC.itemColumnWidth, height, new ProCellTextInitializer(text, textSize), 4);
                }
                return ToastUtils.createImageView(vipLayoutC, vipLayoutC.itemColumnWidth, height, new ProCellIconInitializer(iconRes), 4);
            }
            return ToastUtils.createTextView(vipLayoutC, vipLayoutC.columnWidth, height, new FreeCellInitializer(text), 4);
        }
        return ToastUtils.createTextView(vipLayoutC, -1, height, new FeatureNameInitializer(vipLayoutC, text), 4);
    }

    @Override
    public final void assignFirstSku(Sku sku) {
        this.firstSku = sku;
        startAnimationWithDelay(200L, 2680L);
    }

    /**
     * Each call makes a new divider dp(0.5) high; the constructor calls it four times so each row
     * boundary gets its own view.
     */
    public final View createDivider() {
        return ToastUtils.createView(-1, ViewUtils.dp(0.5d), DividerLineInitializer.INSTANCE, this);
    }

    /**
     * These overrides expose the views built in the constructor; applyMargins and onLayout also
     * reach those views through the getters rather than the fields.
     */
    @Override
    public AppCompatImageView getBtnClose() {
        return this.btnClose;
    }

    @Override
    public AppCompatTextView getBtnSubscribe() {
        return this.btnSubscribe;
    }

    @Override
    public MaterialButton getBtnTryFree() {
        return this.btnTryFree;
    }

    @Override
    public AppCompatTextView getTvRestore() {
        return this.tvRestore;
    }

    @Override
    public AppCompatTextView getTvRule() {
        return this.tvRule;
    }

    /**
     * Sets the base margins. onLayout overwrites the vertical ones with scaled values, so this
     * must run again whenever scaling should restart from the base values, as
     * onConfigurationChanged does.
     */
    public final void applyMargins() {
        AppUtils.setViewMarginsDefault(getBtnClose(), 0, ViewUtils.dp(32), 0, 0, 13);
        AppUtils.setViewMarginsDefault(this.tvTitle, 0, ViewUtils.dp(90), 0, 0, 13);
        // The right margin reserves dp(16) plus both plan column widths, leaving room for tvAmount
        // and tvCaption, which onLayout places starting at the subtitle's right edge.
        AppUtils.setViewMarginsDefault(this.tvSubtitle, ViewUtils.dp(16), ViewUtils.dp(44), ViewUtils.dp(16) + this.columnWidth + this.itemColumnWidth, 0, 8);
        AppUtils.setViewMarginsDefault(getTvRestore(), 0, ViewUtils.dp(64), 0, 0, 13);
        AppUtils.setViewMarginsDefault(getBtnSubscribe(), ViewUtils.dp(30), ViewUtils.dp(2), ViewUtils.dp(30), 0, 8);
        AppUtils.setViewMarginsDefault(getBtnTryFree(), ViewUtils.dp(30), ViewUtils.dp(12), ViewUtils.dp(30), 0, 8);
        AppUtils.setViewMarginsDefault(getTvRule(), 0, ViewUtils.dp(16), 0, ViewUtils.dp(48), 5);
    }

    @Override
    public Animator getAnimator() {
        return this.animator;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Restores the base margins because the previous layout left scaled ones behind and the
        // two orientations scale different sets of views.
        applyMargins();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        // In landscape only the title and subtitle stack above the table; the bottom group moves
        // to the right half and stays out of the height budget.
        Sequence textViews = AppUtils.isLandscape(this) ? SequencesKt.sequenceOf(this.tvTitle, this.tvSubtitle) : SequencesKt.sequenceOf(this.tvTitle, this.tvSubtitle, getTvRestore(), getBtnSubscribe(), getBtnTryFree(), getTvRule());
        int textHeight = 0;
        Iterator heightIterator = textViews.iterator();
        while (heightIterator.hasNext()) {
            TextView textView = (TextView) heightIterator.next();
            textHeight += textView.getMeasuredHeight();
        }
        // Height left for vertical margins after the text views' measured heights and the five
        // table rows.
        int freeSpace = height - (textHeight + (this.rowHeight * 5));
        // Sums each view's top and bottom margins; this total is the divisor for the scale below.
        int marginSum = 0;
        Iterator marginIterator = textViews.iterator();
        while (marginIterator.hasNext()) {
            View view = (View) marginIterator.next();
            ViewGroup.LayoutParams topLayout = view.getLayoutParams();
            ViewGroup.MarginLayoutParams topParams = topLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) topLayout : null;
            int topMargin = topParams != null ? topParams.topMargin : 0;
            ViewGroup.LayoutParams bottomLayout = view.getLayoutParams();
            ViewGroup.MarginLayoutParams bottomParams = bottomLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bottomLayout : null;
            marginSum += (bottomParams != null ? bottomParams.bottomMargin : 0) + topMargin;
        }
        // In landscape the title's top margin is added a second time, giving it double weight in
        // the divisor, so the scaled margins add up to less than freeSpace.
        if (AppUtils.isLandscape(this)) {
            ViewGroup.LayoutParams titleLayout = this.tvTitle.getLayoutParams();
            ViewGroup.MarginLayoutParams titleParams = titleLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLayout : null;
            marginSum += titleParams != null ? titleParams.topMargin : 0;
        }
        // Scale the vertical margins so that the content fills the available height.
        if (marginSum != 0) {
            // Example: height 2000 px, text heights 600 and rowHeight 150 give freeSpace 2000 −
            // (600 + 750) = 650; with marginSum 500 the scale is 1.3 and a 100 px top margin
            // becomes 130. Once the margins already fill the space, a later pass gets a scale near
            // 1. The marginSum check skips scaling when there are no margins to divide by.
            float scale = (freeSpace * 1.0f) / marginSum;
            // The close button is scaled by the same factor, though neither its height nor its
            // margins enter freeSpace or marginSum.
            Iterator scaleIterator = SequencesKt.plus(textViews, getBtnClose()).iterator();
            while (scaleIterator.hasNext()) {
                View view = (View) scaleIterator.next();
                ViewGroup.LayoutParams leftLayout = view.getLayoutParams();
                ViewGroup.MarginLayoutParams leftParams = leftLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) leftLayout : null;
                int leftMargin = leftParams != null ? leftParams.leftMargin : 0;
                ViewGroup.LayoutParams topLayout = view.getLayoutParams();
                ViewGroup.MarginLayoutParams topParams = topLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) topLayout : null;
                // Only top and bottom are scaled; left and right are read back and passed
                // unchanged because setViewMargins takes all four.
                int scaledTop = MathKt.roundToInt((topParams != null ? topParams.topMargin : 0) * scale);
                ViewGroup.LayoutParams rightLayout = view.getLayoutParams();
                ViewGroup.MarginLayoutParams rightParams = rightLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) rightLayout : null;
                int rightMargin = rightParams != null ? rightParams.rightMargin : 0;
                ViewGroup.LayoutParams bottomLayout = view.getLayoutParams();
                ViewGroup.MarginLayoutParams bottomParams = bottomLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) bottomLayout : null;
                AppUtils.setViewMargins(view, leftMargin, scaledTop, rightMargin, MathKt.roundToInt((bottomParams != null ? bottomParams.bottomMargin : 0) * scale));
            }
        }
        AppCompatImageView btnClose = getBtnClose();
        ViewGroup.LayoutParams closeRightLayout = btnClose.getLayoutParams();
        ViewGroup.MarginLayoutParams closeRightParams = closeRightLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) closeRightLayout : null;
        int closeRightMargin = closeRightParams != null ? closeRightParams.rightMargin : 0;
        ViewGroup.LayoutParams closeTopLayout = btnClose.getLayoutParams();
        ViewGroup.MarginLayoutParams closeTopParams = closeTopLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) closeTopLayout : null;
        // The close button is anchored on the end side, with its right margin as the horizontal
        // offset and its scaled top margin as the vertical one.
        ViewUtils.placeAt(btnClose, closeRightMargin, closeTopParams != null ? closeTopParams.topMargin : 0, GravityCompat.END);
        AppCompatTextView title = this.tvTitle;
        ViewGroup.LayoutParams titleTopLayout = title.getLayoutParams();
        ViewGroup.MarginLayoutParams titleTopParams = titleTopLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleTopLayout : null;
        // The title goes at the start side at its scaled top margin; the subtitle's position
        // depends on where it ends.
        ViewUtils.placeAt(title, 0, titleTopParams != null ? titleTopParams.topMargin : 0, GravityCompat.START);
        AppCompatTextView subtitle = this.tvSubtitle;
        ViewGroup.LayoutParams subtitleLeftLayout = subtitle.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleLeftParams = subtitleLeftLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleLeftLayout : null;
        int subtitleLeft = subtitleLeftParams != null ? subtitleLeftParams.leftMargin : 0;
        // The subtitle must be placed after the title because its top is the title's bottom plus
        // its own top margin.
        int titleBottom = title.getBottom();
        ViewGroup.LayoutParams subtitleTopLayout = subtitle.getLayoutParams();
        ViewGroup.MarginLayoutParams subtitleTopParams = subtitleTopLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleTopLayout : null;
        ViewUtils.setPosition(subtitle, subtitleLeft, titleBottom + (subtitleTopParams != null ? subtitleTopParams.topMargin : 0));
        AppCompatTextView amount = this.tvAmount;
        // Header row: tvAmount starts at the subtitle's right and tvCaption at tvAmount's right,
        // and all three share the subtitle's top.
        ViewUtils.setPosition(amount, subtitle.getRight(), subtitle.getTop());
        AppCompatTextView caption = this.tvCaption;
        ViewUtils.setPosition(caption, amount.getRight(), subtitle.getTop());
        View leftColumnView = this.leftColumn;
        ViewGroup.LayoutParams leftColumnLayout = leftColumnView.getLayoutParams();
        ViewGroup.MarginLayoutParams leftColumnParams = leftColumnLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) leftColumnLayout : null;
        // The table body goes directly under the header row; dividers and cells are placed
        // relative to it, so it must be placed before them.
        ViewUtils.placeAt(leftColumnView, leftColumnParams != null ? leftColumnParams.leftMargin : 0, subtitle.getBottom(), GravityCompat.START);
        View rightColumnView = this.rightColumn;
        // The pro highlight starts at the same x as tvCaption and at the header's top, so it spans
        // the header and the five rows behind the pro cells.
        ViewUtils.setPosition(rightColumnView, amount.getRight(), subtitle.getTop());
        // row is incremented before use, so the four dividers land one to four row heights below
        // the table top, e.g. 150, 300, 450 and 600 px for a 150 px row.
        int row = 0;
        for (View divider : this.dividers) {
            row++;
            ViewUtils.setOffset(divider, leftColumnView.getLeft(), leftColumnView.getTop() + (this.rowHeight * row));
        }
        // Cells form a grid of three columns, each placed right of the previous one.
        View[] cellViews = this.cells;
        int length = cellViews.length;
        int arrayIndex = 0;
        int cellIndex = 0;
        while (arrayIndex < length) {
            View cell = cellViews[arrayIndex];
            int nextIndex = cellIndex + 1;
            // Example: cell 5 has row 5 / 3 = 1 and column 5 % 3 = 2, so its x is cells[4]'s right
            // and its y the table top plus one rowHeight; each cell reads the previous cell's new
            // position, so cells must be placed in index order. arrayIndex and cellIndex always
            // hold the same value.
            ViewUtils.setPosition(cell, cellIndex % 3 == 0 ? leftColumnView.getLeft() : cellViews[cellIndex - 1].getRight(), leftColumnView.getTop() + ((cellIndex / 3) * this.rowHeight));
            arrayIndex++;
            cellIndex = nextIndex;
        }
        AppCompatTextView badge = this.tvBadge;
        // The badge's x subtracts its measured width from ViewUtils.getRightEdge of cells[2],
        // right-aligning it against that value; its y sits dp(18) above the bottom of that
        // first-row pro cell.
        ViewUtils.setPosition(badge, ViewUtils.getRightEdge(cellViews[2]) - ViewUtils.measuredWidth(badge), cellViews[2].getBottom() - ViewUtils.dp(18));
        // In landscape the bottom group is shifted by half the screen width into the right half;
        // in portrait the shift is 0.
        int screenWidth = AppUtils.isLandscape(this) ? AppUtils.getScreenWidth(this) / 2 : 0;
        int restoreTop;
        // Landscape starts the group dp(40) below the header's top, beside the table; portrait
        // starts it below the table body plus the restore view's top margin.
        if (AppUtils.isLandscape(this)) {
            restoreTop = subtitle.getTop() + ViewUtils.dp(40);
        } else {
            ViewGroup.LayoutParams restoreLayout = getTvRestore().getLayoutParams();
            ViewGroup.MarginLayoutParams restoreParams = restoreLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) restoreLayout : null;
            restoreTop = leftColumnView.getBottom() + (restoreParams != null ? restoreParams.topMargin : 0);
        }
        // Restore, subscribe, try-free and rule form a
        // chain: each top is the previous view's bottom plus its own top margin, so they must be
        // positioned in this order.
        ViewUtils.placeAt(getTvRestore(), screenWidth, restoreTop, Gravity.CENTER_HORIZONTAL);
        AppCompatTextView btnSubscribe = getBtnSubscribe();
        ViewGroup.LayoutParams subscribeLeftLayout = btnSubscribe.getLayoutParams();
        ViewGroup.MarginLayoutParams subscribeLeftParams = subscribeLeftLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subscribeLeftLayout : null;
        // The subscribe and try-free buttons add their left margins to the half-screen shift,
        // while restore and rule use the shift alone with horizontal centering.
        int subscribeLeft = (subscribeLeftParams != null ? subscribeLeftParams.leftMargin : 0) + screenWidth;
        int restoreBottom = getTvRestore().getBottom();
        ViewGroup.LayoutParams subscribeTopLayout = btnSubscribe.getLayoutParams();
        ViewGroup.MarginLayoutParams subscribeTopParams = subscribeTopLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subscribeTopLayout : null;
        ViewUtils.placeAt(btnSubscribe, subscribeLeft, restoreBottom + (subscribeTopParams != null ? subscribeTopParams.topMargin : 0), GravityCompat.START);
        MaterialButton btnTryFree = getBtnTryFree();
        ViewGroup.LayoutParams tryFreeLeftLayout = btnTryFree.getLayoutParams();
        ViewGroup.MarginLayoutParams tryFreeLeftParams = tryFreeLeftLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) tryFreeLeftLayout : null;
        int tryFreeLeft = (tryFreeLeftParams != null ? tryFreeLeftParams.leftMargin : 0) + screenWidth;
        int subscribeBottom = getBtnSubscribe().getBottom();
        ViewGroup.LayoutParams tryFreeTopLayout = btnTryFree.getLayoutParams();
        ViewGroup.MarginLayoutParams tryFreeTopParams = tryFreeTopLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) tryFreeTopLayout : null;
        ViewUtils.placeAt(btnTryFree, tryFreeLeft, subscribeBottom + (tryFreeTopParams != null ? tryFreeTopParams.topMargin : 0), GravityCompat.START);
        AppCompatTextView tvRule = getTvRule();
        int tryFreeBottom = getBtnTryFree().getBottom();
        ViewGroup.LayoutParams ruleLayout = tvRule.getLayoutParams();
        ViewGroup.MarginLayoutParams ruleParams = ruleLayout instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) ruleLayout : null;
        ViewUtils.placeAt(tvRule, screenWidth, tryFreeBottom + (ruleParams != null ? ruleParams.topMargin : 0), Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Portrait measures every child once with the parent's own specs.
        if (!AppUtils.isLandscape(this)) {
            Iterator childIterator = ViewGroupKt.getChildren(this).iterator();
            while (childIterator.hasNext()) {
                measureChildWithMargins((View) childIterator.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        } else {
            AppCompatTextView tvRule = getTvRule();
            AppCompatTextView subtitle = this.tvSubtitle;
            AppCompatTextView btnSubscribe = getBtnSubscribe();
            MaterialButton btnTryFree = getBtnTryFree();
            View leftColumnView = this.leftColumn;
            View cell0 = this.cells[0];
            View cell3 = this.cells[3];
            View cell6 = this.cells[6];
            View cell9 = this.cells[9];
            View cell12 = this.cells[12];
            View[] dividerViews = this.dividers;
            // In landscape these views take half of the screen width; the rest is measured normally.
            Sequence halfWidthViews = SequencesKt.sequenceOf(tvRule, subtitle, btnSubscribe, btnTryFree, leftColumnView, cell0, cell3, cell6, cell9, cell12, dividerViews[0], dividerViews[1], dividerViews[2], dividerViews[3]);
            // These views get exactly half the screen width,
            // whatever the parent spec allows.
            int halfWidthSpec = View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenWidth(this) / 2, View.MeasureSpec.EXACTLY);
            // measureChildWithMargins derives each child's spec from this exact half width minus
            // the parent's padding and the child's horizontal margins.
            Iterator halfIterator = halfWidthViews.iterator();
            while (halfIterator.hasNext()) {
                measureChildWithMargins((View) halfIterator.next(), halfWidthSpec, 0, heightMeasureSpec, 0);
            }
            // minus drops the views already measured, so each child is measured exactly once in
            // landscape, and the rest get the parent's width spec.
            Iterator otherIterator = SequencesKt.minus(ViewGroupKt.getChildren(this), halfWidthViews).iterator();
            while (otherIterator.hasNext()) {
                measureChildWithMargins((View) otherIterator.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
