/*
 * Maps layout E's setup names onto setups that already exist and adds a few of E's own. The type
 * aliases and vals point at the existing initializers and vipviews objects, so E uses the very
 * same classes and singleton instances. PriceInit, SavingsInit and BackgroundInit style E's price
 * rows, tag and wash. The two price clicks only forward true or false to VipLayoutE.selectSku,
 * which owns the selection.
 */
package vipstyles

import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cydetro.record.R
import com.cydetro.record.subscription.ui.VipLayoutE
import initializers.DividerLineInitializer
import initializers.TableBodyInitializer
import initializers.RuleTextInitializer
import initializers.ProColumnHighlightInitializer
import initializers.FeaturesHeadInitializer
import subscription.CloseIconSetup
import views.ViewUtils

// Play layout E's view setups. Its plan table and controls are those of layout C (initializers.*, vipviews.*,
// subscription.*) under the names E uses; the price rows, the savings tag, the background wash and the price
// clicks are E's own (below).

typealias AnchorInit = initializers.FreeColumnHeadInitializer
/**
 * An alias adds no type: naming HeaderInit builds the class it stands for, so any change to that
 * class reaches every layout that uses it.
 */
typealias HeaderInit = initializers.ProColumnHeadInitializer
typealias FeatureNameInit = initializers.FeatureNameInitializer
typealias FreeCellInit = initializers.FreeCellInitializer
typealias VipCellTextInit = initializers.ProCellTextInitializer
typealias VipCellIconInit = initializers.ProCellIconInitializer
typealias BadgeInit = initializers.BestValueBadgeInitializer

/**
 * These vals hold the singleton instances themselves, so any state those objects keep is shared
 * with every other layout that uses them.
 */
val CloseButtonInit: CloseIconSetup = CloseIconSetup.INSTANCE
val TitleInit: vipviews.TitleInit = vipviews.TitleInit.INSTANCE
val SubtitleInit: FeaturesHeadInitializer = FeaturesHeadInitializer.INSTANCE
val FeatureListInit: TableBodyInitializer = TableBodyInitializer.INSTANCE
val FeatureDividerInit: ProColumnHighlightInitializer = ProColumnHighlightInitializer.INSTANCE
val DividerInit: DividerLineInitializer = DividerLineInitializer.INSTANCE
val RestoreInit: vipviews.RestoreInit = vipviews.RestoreInit.INSTANCE
val RuleInit: RuleTextInitializer = RuleTextInitializer.INSTANCE
val ConfirmInit: vipviews.ConfirmButtonInit = vipviews.ConfirmButtonInit.INSTANCE

/** A light wash over layout E's gradient, so the dark texts of the plan table read well on it. */
object BackgroundInit : (View) -> Unit {
    override fun invoke(view: View) {
        // Replaces any earlier background with white at 0.8f alpha. Lowering that value lets more
        // of the gradient show through.
        view.setBackgroundColor(ViewUtils.withAlpha(ViewUtils.getColor(view, R.color.colorWhite), 0.8f))
    }
}

/** A price row of layout E: a white rounded card, outlined in the accent colour while it is the chosen one. */
object PriceInit : (AppCompatTextView) -> Unit {
    override fun invoke(textView: AppCompatTextView) {
        // A plain textSize is in sp. The row has no vertical padding, so its height comes from its
        // layout params.
        textView.textSize = 13f
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_primary))
        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        textView.setPadding(ViewUtils.dp(16), 0, ViewUtils.dp(16), 0)
        val radius = ViewUtils.dpFloat(12)
        val fill = ViewUtils.getColor(textView, R.color.colorWhite)
        // A state list uses the first entry whose states match, and an empty state set matches
        // every state. The selected entry must therefore be added first, or it would never show.
        textView.background = StateListDrawable().apply {
            // Selected: a 2dp accent outline around the same white fill and 12dp corners, so only
            // the outline changes between states.
            addState(intArrayOf(android.R.attr.state_selected),
                ViewUtils.roundedBackground(radius, ViewUtils.dp(2), ViewUtils.getColor(textView, R.color.accent), fill))
            // Any other state: a 1dp light outline.
            addState(intArrayOf(),
                ViewUtils.roundedBackground(radius, ViewUtils.dp(1), ViewUtils.getColor(textView, R.color.stroke_light), fill))
        }
    }
}

/**
 * Layout E's "Save n%" tag on the top end corner of the second price row: hidden until assignSecondSku can work the
 * saving out; a negative top margin lifts it over the row's edge.
 */
object SavingsInit : (AppCompatTextView) -> Unit {
    override fun invoke(textView: AppCompatTextView) {
        ViewUtils.setTextStyle(textView, 10f, R.color.colorWhite, 700)
        textView.setPadding(ViewUtils.dp(6), ViewUtils.dp(2), ViewUtils.dp(6), ViewUtils.dp(2))
        ViewUtils.setRoundBackground(textView, ViewUtils.dpFloat(8), 0, null, ViewUtils.getColor(textView, R.color.color_sub), 6)
        // The -8dp top margin lifts the tag above the row's top edge, and the 12dp end margin
        // keeps it off the row's corner.
        ViewUtils.updateMargins(textView, 0, -ViewUtils.dp(8), ViewUtils.dp(12), 0, 9)
        textView.visibility = View.GONE
    }
}

/** A tap on layout E's first price row chooses the first SKU. */
class PrimaryPriceClick(private val layout: VipLayoutE) : (View) -> Unit {
    /**
     * Expression body: a tap on this row only forwards true to selectSku.
     */
    override fun invoke(view: View) = layout.selectSku(true)
}

/** A tap on layout E's second price row chooses the second SKU. */
class SecondaryPriceClick(private val layout: VipLayoutE) : (View) -> Unit {
    /**
     * Forwards false, so this row always chooses the second SKU however often it is tapped.
     */
    override fun invoke(view: View) = layout.selectSku(false)
}
