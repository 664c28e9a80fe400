/*
 * Builds a subscription screen that compares free and VIP plan limits in a five-row table and
 * offers two SKUs as selectable price rows above a confirm button. Views are created as fields,
 * margins are set in applyLayoutParams, and onMeasure and onLayout position each view by hand.
 * assignFirstSku has to run before assignSecondSku, because the second row's per-month price and
 * savings figure are computed from the basePrice stored by the first. selectSku keeps the two
 * rows' selected state and currentSku in step. In landscape the title and table stay on the left
 * half and the price section moves to the right half.
 */
package com.cydetro.record.subscription.ui

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import app.billing2.Sku
import buttons.ButtonFactory
import com.google.android.material.button.MaterialButton
import com.cydetro.record.R
import app.langselect.GradientBackground
import app.util.isLandscape
import app.util.screenWidth
import app.util.setViewMargins
import limits.PlanLimits
import views.imageView
import views.materialButton
import views.textView
import views.view
import views.ViewUtils
import vipstyles.AnchorInit
import vipstyles.BackgroundInit
import vipstyles.BadgeInit
import vipstyles.CloseButtonInit
import vipstyles.ConfirmInit
import vipstyles.DividerInit
import vipstyles.FeatureDividerInit
import vipstyles.FeatureListInit
import vipstyles.FeatureNameInit
import vipstyles.FreeCellInit
import vipstyles.HeaderInit
import vipstyles.PriceInit
import vipstyles.PrimaryPriceClick
import vipstyles.RestoreInit
import vipstyles.RuleInit
import vipstyles.SavingsInit
import vipstyles.SecondaryPriceClick
import vipstyles.SubtitleInit
import vipstyles.TitleInit
import vipstyles.VipCellIconInit
import vipstyles.VipCellTextInit
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

class VipLayoutE(context: Context) : AbsVipLayout(context) {

    /**
     * These column widths are shared by the table cells, tvAnchor, tvHeader and the subtitle's
     * right margin, so the column headers line up with the cells only while every use reads these
     * fields.
     */
    private val freeColumnWidth = ViewUtils.dp(90)
    private val vipColumnWidth = ViewUtils.dp(75)
    /**
     * The table always has five rows, so featureList, featureDivider and the spacing sum in
     * onLayout all use rowHeight * 5.
     */
    private val rowHeight = ViewUtils.dp(50)

    private val background = view(-1, -1, BackgroundInit)
    private val btnClose = imageView(init = CloseButtonInit)
    private val tvTitle = textView(-1, ViewUtils.dp(40), init = TitleInit)
    private val tvSubtitle = textView(-1, ViewUtils.dp(45), init = SubtitleInit)
    private val tvAnchor = textView(freeColumnWidth, ViewUtils.dp(45), init = AnchorInit(this))
    private val featureList = view(-1, rowHeight * 5, FeatureListInit)
    /**
     * Tall enough to span the 45 dp header row plus the five table rows; onLayout puts it at the
     * left edge of the VIP column.
     */
    private val featureDivider = view(vipColumnWidth, rowHeight * 5 + ViewUtils.dp(45), FeatureDividerInit)
    private fun createDivider() = view(-1, ViewUtils.dp(0.5), DividerInit)
    /**
     * Four lines are enough to separate five rows; onLayout places divider n at the bottom of row
     * n.
     */
    private val dividers = arrayOf(createDivider(), createDivider(), createDivider(), createDivider())

    /**
     * Header over the VIP column, exactly one VIP cell wide; onLayout places it directly right of
     * tvAnchor.
     */
    private val tvHeader = textView(vipColumnWidth, ViewUtils.dp(45), init = HeaderInit(this))

    // Feature table, three cells per row: feature name, free plan, VIP plan
    private val featureCells = arrayOf(
        createFeatureRow(0, context.getString(R.string.monthly_transcription)),
        createFeatureRow(1, context.getString(R.string.vip_limit_each_cat, PlanLimits.freePlan.monthAudioMinutesLimit)),
        createFeatureRow(2, context.getString(R.string.vip_limit_each_cat, PlanLimits.vipPlan.monthAudioMinutesLimit), textSize = 10f),
        createFeatureRow(0, context.getString(R.string.real_time_transcription)),
        createFeatureRow(1, context.getString(R.string.vip_limit_each_cat, PlanLimits.singleAudioMinutesLimit())),
        createFeatureRow(2, context.getString(R.string.unlimited)),
        createFeatureRow(0, context.getString(R.string.rating_title_4)),
        createFeatureRow(1, "-"),
        createFeatureRow(2, iconRes = R.drawable.ic_vip_check),
        createFeatureRow(0, context.getString(R.string.rating_title_3)),
        createFeatureRow(1, "-"),
        createFeatureRow(2, iconRes = R.drawable.ic_vip_check),
        createFeatureRow(0, context.getString(2131886512)),
        createFeatureRow(1, "-"),
        createFeatureRow(2, iconRes = R.drawable.ic_vip_check),
    )

    /**
     * onLayout centers the badge horizontally on the first row's VIP cell, overlapping that cell's
     * bottom edge.
     */
    private val tvBadge = textView(init = BadgeInit(context))
    private val tvRestore = textView(init = RestoreInit)

    /**
     * Both price rows share PriceInit, so only their isSelected state tells the chosen row apart.
     */
    private val tvPrimaryPrice = textView(-1, ViewUtils.dp(50), init = PriceInit)
    private val tvSecondaryPrice = textView(-1, ViewUtils.dp(50), init = PriceInit)
    private val tvSavings = textView(init = SavingsInit)

    private val btnConfirm = materialButton(-1, ViewUtils.dp(60), init = ConfirmInit)
    /**
     * Wrap-content height lets the rule text take as many lines as it needs; onLayout centers it
     * under btnConfirm.
     */
    private val tvRule = textView(-1, ViewGroup.LayoutParams.WRAP_CONTENT, init = RuleInit)

    // Cache
    private val layoutViews = sequenceOf<View>(tvTitle, tvSubtitle, tvRestore, tvPrimaryPrice, tvSecondaryPrice, btnConfirm, tvRule)

    /**
     * Preselecting the second row matches assignSecondSku, which also makes the second SKU
     * current.
     */
    init {
        tvSecondaryPrice.isSelected = true
        ButtonFactory.onClick(tvPrimaryPrice, PrimaryPriceClick(this))
        ButtonFactory.onClick(tvSecondaryPrice, SecondaryPriceClick(this))
        setBackground(GradientBackground(context.resources, 2131230855))
        applyLayoutParams()
    }

    /**
     * Built after init runs; nothing called from init reads it.
     */
    private val animator = createConfirmAnimator()

    override fun getBtnClose(): AppCompatImageView = btnClose
    override fun getBtnConfirm(): MaterialButton = btnConfirm
    override fun getTvRestore(): AppCompatTextView = tvRestore
    override fun getTvRule(): AppCompatTextView = tvRule
    override fun getAnimator(): Animator = animator

    /** Price of the first SKU, used to compute the percentage savings of the second SKU. */
    private var basePrice: Float? = null

    /**
     * Returns the same string resource for every SKU; the sku argument is not read.
     */
    override fun formatSku(sku: Sku): CharSequence = ViewUtils.string(this, 2131886278)

    /** Text prefixed with a "- " whose first character is replaced by the given icon. */
    fun buildIconText(textRes: Int, iconRes: Int): SpannableString {
        // An ImageSpan draws its drawable within its bounds, so they are set to the intrinsic size
        // first.
        val drawable = ViewUtils.drawable(this, iconRes)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val text = SpannableString("- " + ViewUtils.string(this, textRes))
        // The span covers only index 0, so the image replaces the '-' and the following space
        // stays as a gap before the text.
        text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /**
     * Called while featureCells is initialized, so it reads rowHeight and the column widths
     * declared above it; declared below, those Int values would still be 0 here. Column 0 is the
     * name, 1 the free cell, and any other value the VIP cell, which becomes an image when text is
     * left empty.
     */
    private fun createFeatureRow(column: Int, text: String = "", iconRes: Int = 0, textSize: Float? = null): View {
        return when (column) {
            0 -> textView(-1, rowHeight, init = FeatureNameInit(this, text))
            1 -> textView(freeColumnWidth, rowHeight, init = FreeCellInit(text))
            // The VIP column shows an icon when no text is given
            else -> if (text != "") {
                textView(vipColumnWidth, rowHeight, init = VipCellTextInit(text, textSize))
            } else {
                imageView(vipColumnWidth, rowHeight, init = VipCellIconInit(iconRes))
            }
        }
    }

    /** Bold, enlarged "1 <period>" heading followed by the given price per period. */
    private fun buildPriceText(sku: Sku, priceText: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // Only the first character is uppercased, with Locale.ROOT, so a unit "month" becomes
        // "Month" and the heading reads "1 Month".
        val unit = ButtonFactory.periodUnit(sku, context).replaceFirstChar { it.uppercase(Locale.ROOT) }

        val priceString = "1 $unit"
        val text = SpannableString(priceString).apply {
            // Bold and the 1.38x size apply only to the "1 <unit>" heading, not to the price
            // appended after it.
            setSpan(StyleSpan(Typeface.BOLD), 0, priceString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.38f), 0, priceString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(text)


        // The suffix after the slash comes from a string resource, not from the SKU's period unit
        // as in buildPlainPriceText.
        builder.append("    $priceText/${ViewUtils.string(this, 2131886968).replaceFirstChar { it.uppercase(Locale.ROOT) }}")
        return builder
    }

    /** Bold, enlarged "1 <period>" heading followed by the SKU's own price per period. */
    private fun buildPlainPriceText(sku: Sku): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val unit = ButtonFactory.periodUnit(sku, context).replaceFirstChar { it.uppercase(Locale.ROOT) }

        val priceString = "1 $unit"
        val text = SpannableString(priceString).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, priceString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.38f), 0, priceString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(text)

        // Uses the SKU's own formatted price and its capitalized unit as the suffix, for example
        // "1 Month    $4.99/Month".
        builder.append("    ${ButtonFactory.formattedPrice(sku)}/$unit")
        return builder
    }

    /**
     * Storing basePrice here is what lets assignSecondSku compute the monthly price and the
     * savings.
     */
    override fun assignFirstSku(sku: Sku) {
        this.firstSku = sku
        startAnimationWithDelay(200, 2680)
        basePrice = ButtonFactory.priceAmount(sku)
        // The let block ignores its argument and never yields null, so the plain text is used only
        // when priceAmount returned null.
        tvPrimaryPrice.text = basePrice
            ?.let { buildPriceText(sku, ButtonFactory.formattedPrice(sku)) }
            ?: buildPlainPriceText(sku)
    }

    /**
     * The second SKU becomes current at once, matching the preselected second row from init.
     */
    override fun assignSecondSku(sku: Sku) {
        this.secondSku = sku
        currentSku = sku
        // Matches every run of digits, dots and commas in the formatted price, not just the first.
        val monthly = Pattern.compile("[\\d.,]+").matcher(ButtonFactory.formattedPrice(sku))
        val value = ButtonFactory.priceAmount(sku)

        val base = basePrice
        if (base != null && value != null) {
            // The second SKU's price is shown per month (divided by 12). Every run of digits, dots and commas
            // in its formatted price is replaced, so the currency text stays. Example: "$99.99"
            // becomes "$8.33". "%,.2f" uses the default locale's grouping and decimal signs.
            val yearlyText = monthly.replaceAll(String.format("%,.2f", value / 12f))
            tvSecondaryPrice.text = buildPriceText(sku, yearlyText)

            // Savings against the first SKU's per-period price. Example: base 4.99, value 29.99
            // gives 29.99 * 100 / 12 = 249.9, divided by 4.99 is 50.1, truncated to 50, so 50 is
            // shown.
            val discount = 100 - ((value * 100f / 12f) / base).toInt()
            // tvSavings is made visible only in this branch; if either price is null, it keeps
            // whatever visibility it had.
            tvSavings.visibility = View.VISIBLE
            tvSavings.text = context.getString(R.string.vip_lifetime_save_percent, discount)
        } else {
            // With no base or amount, no per-month conversion or savings is shown.
            tvSecondaryPrice.text = buildPlainPriceText(sku)
        }
    }

    /** Chooses the first (true) or the second price row; the confirm button buys the current SKU. */
    fun selectSku(first: Boolean) {
        // Exactly one row is selected at a time, and currentSku always follows the selected row.
        tvPrimaryPrice.isSelected = first
        tvSecondaryPrice.isSelected = !first
        currentSku = if (first) firstSku else secondSku
    }

    /**
     * These are the baseline margins; onLayout rescales the vertical ones to fill the height.
     */
    private fun applyLayoutParams() {
        btnClose.setViewMargins(top = ViewUtils.dp(32))
        tvTitle.setViewMargins(top = ViewUtils.dp(90))

        // The right margin reserves room for tvAnchor and tvHeader, which onLayout places right of
        // the subtitle.
        tvSubtitle.setViewMargins(ViewUtils.dp(16), ViewUtils.dp(44), ViewUtils.dp(16) + freeColumnWidth + vipColumnWidth)

        tvRestore.setViewMargins(top = ViewUtils.dp(12))

        tvPrimaryPrice.setViewMargins(ViewUtils.dp(38), ViewUtils.dp(12), ViewUtils.dp(38))
        tvSecondaryPrice.setViewMargins(ViewUtils.dp(38), ViewUtils.dp(8), ViewUtils.dp(38))

        btnConfirm.setViewMargins(ViewUtils.dp(38), ViewUtils.dp(20), ViewUtils.dp(38), ViewUtils.dp(20))
        tvRule.setViewMargins(top = ViewUtils.dp(16), bottom = ViewUtils.dp(12))
    }

    /**
     * Margins are reset to the dp baselines on every configuration change, such as a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyLayoutParams()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Portrait measures each child against the parent's own specs.
        if (!isLandscape) {
            children.forEach { view ->
                measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
        } else {

            // These views take half of the screen width in landscape
            val halfWidthViews = sequenceOf<View>(
                tvRule, tvSubtitle,
                tvPrimaryPrice, tvSecondaryPrice,
                btnConfirm,
                featureList,
                featureCells[0], featureCells[3], featureCells[6], featureCells[9], featureCells[12],
                dividers[0], dividers[1], dividers[2], dividers[3],
            )

            // In landscape, the left-hand views get exactly half the screen width. The price
            // section is then placed at rightHalfLeft in the right half.
            halfWidthViews.forEach { view ->
                measureChildWithMargins(
                    view,
                    MeasureSpec.makeMeasureSpec(screenWidth / 2, MeasureSpec.EXACTLY),
                    0,
                    heightMeasureSpec,
                    0
                )
            }
            (children - halfWidthViews).forEach { view ->
                measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // Available height for the layout; in the example below it is 2400 px.
        var wrap = bottom - top
        val isLand = isLandscape
        // In landscape only the title and subtitle count toward vertical spacing, since the price
        // section sits beside the table instead of below it.
        val layoutTargets = if (isLand) sequenceOf<View>(tvTitle, tvSubtitle) else layoutViews

        var totalHeight = 0
        for (item in layoutTargets) {
            totalHeight += item.measuredHeight
        }

        // Height left for margins. Example: 2400 height, 750 for five rows and 1250 of measured
        // views leaves 400.
        val totalSpacing = wrap - (rowHeight * 5 + totalHeight)

        var totalMargins = 0
        for (child in layoutTargets) {
            totalMargins += (child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            totalMargins += (child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        }
        // In landscape, tvTitle's top margin is counted a second time in the total.
        if (isLand) {
            totalMargins += (tvTitle.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        }

        // Scale vertical margins so the content fills the available height
        if (totalMargins != 0) {
            // Example: 400 spacing over 320 of margins gives 1.25, so a 40 px top margin becomes
            // 50. Spacing smaller than the margins shrinks them.
            val ratio = totalSpacing / totalMargins.toFloat()

            // btnClose gets the same scaling as the targets, but its height is not in totalHeight;
            // left and right margins stay unchanged.
            for (item in layoutTargets + btnClose) {
                val ll = (item.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
                val tt = (((item.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) * ratio).roundToInt()

                val rr = (item.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
                val bb = (((item.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) * ratio).roundToInt()

                item.setViewMargins(ll, tt, rr, bb)
            }

        }

        // 背景绘制到屏幕上
        ViewUtils.layoutAt(background, 0, 0)

        // 关闭按钮位于右上角
        ViewUtils.layoutWithGravity(
            btnClose,
            (btnClose.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
            (btnClose.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            Gravity.END,
        )

        // 标题位于左上角
        ViewUtils.layoutWithGravity(tvTitle, 0, (tvTitle.layoutParams as? MarginLayoutParams)?.topMargin ?: 0, Gravity.START)
        // 副标题位于标题下
        ViewUtils.placeAt(
            tvSubtitle,
            (tvSubtitle.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            tvTitle.bottom + ((tvSubtitle.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
        )
        // tvAnchor 位于副标题右侧
        ViewUtils.placeAt(tvAnchor, tvSubtitle.right, tvSubtitle.top)
        // tvAnchor and tvHeader share the subtitle's top, forming the header row over the free and
        // VIP columns.
        ViewUtils.placeAt(tvHeader, tvAnchor.right, tvSubtitle.top)
        // featureList 位于副标题下
        ViewUtils.layoutWithGravity(
            featureList,
            (featureList.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            tvSubtitle.bottom,
            Gravity.START,
        )
        // Same origin as tvHeader, so the divider spans the VIP column from the header down
        // through all rows.
        ViewUtils.placeAt(featureDivider, tvAnchor.right, tvSubtitle.top)
        // 计算分隔符线
        dividers.forEachIndexed { row, divider ->
            ViewUtils.layoutAt(divider, featureList.left, rowHeight * (row + 1) + featureList.top)
        }

        // 计算特征项的位置
        for (i in featureCells.indices) {
            // Cells are stored row by row, three per row. Example: i = 7 gives column 1 and row 7
            // / 3 = 2.
            val column = i % 3
            // A cell's left edge is the previous cell's right, so cells must be placed in index
            // order.
            val left = if (column == 0) featureList.left else featureCells[i - 1].right

            // Row top is row * rowHeight below featureList.top; for i = 7 that is 2 * rowHeight.
            ViewUtils.placeAt(featureCells[i], left, i / 3 * rowHeight + featureList.top)

        }

        // Reads featureCells[2].bottom, so it has to come after the cell loop.
        ViewUtils.placeAt(
            tvBadge,
            ViewUtils.centerX(featureCells[2]) - ViewUtils.halfWidth(tvBadge),
            featureCells[2].bottom - ViewUtils.dp(18),
        )


        // In landscape the price section starts at the screen's midpoint; in portrait it starts at
        // the left edge.
        val rightHalfLeft = if (isLand) screenWidth / 2 else 0
        // In landscape, restore aligns 16 dp below the subtitle's top, next to the table; in
        // portrait it goes under the table.
        val restoreTop = if (isLand) tvSubtitle.top + ViewUtils.dp(16) else featureList.bottom + ((tvRestore.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        ViewUtils.layoutWithGravity(tvRestore, rightHalfLeft, restoreTop, Gravity.CENTER_HORIZONTAL)

        ViewUtils.layoutWithGravity(
            tvPrimaryPrice,
            ((tvPrimaryPrice.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + rightHalfLeft,
            tvRestore.bottom + ((tvPrimaryPrice.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            Gravity.START,
        )
        // Stacked below the primary row, so it must be placed after it.
        ViewUtils.layoutWithGravity(
            tvSecondaryPrice,
            ((tvSecondaryPrice.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + rightHalfLeft,
            tvPrimaryPrice.bottom + ((tvSecondaryPrice.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            Gravity.START,
        )

        // tvSavings 位于 tvSecondaryPrice 的右上角
        ViewUtils.placeAt(
            tvSavings,
            tvSecondaryPrice.right - ViewUtils.occupiedWidth(tvSavings),
            tvSecondaryPrice.top + ((tvSavings.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
        )

        // 购买按钮
        ViewUtils.layoutWithGravity(
            btnConfirm,
            rightHalfLeft + ((btnConfirm.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0),
            tvSecondaryPrice.bottom + ((btnConfirm.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            Gravity.START,
        )

        // Centered horizontally under btnConfirm by subtracting half its width from the button's
        // center.
        ViewUtils.layoutWithGravity(
            tvRule,
            ViewUtils.centerX(btnConfirm) - ViewUtils.halfWidth(tvRule),
            btnConfirm.bottom + ((tvRule.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            Gravity.START,
        )
    }

}
