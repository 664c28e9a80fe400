/*
 * A lifecycle-aware, hand-laid ViewGroup for the usage card. Its children are created in
 * declaration order. Then init subscribes to the usage and VIP live data, with the view itself as
 * lifecycle owner. Usage changes feed VipStatusProgressUpdater, and VIP changes toggle the button
 * through ChoosePlanVisibility, set the plan's name and rerun the updater. Attaching reruns the
 * updater and wires the choose-plan button. Measure and layout stack the total, the bar and a
 * bottom row holding the plan's name and the button.
 */
package com.cydetro.record.vip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.billing2.BannerSource
import app.billing2.VipManager
import app.langselect.AppUtilsKt
import app.vip.ui.ChoosePlanVisibility
import app.vip.ui.FunctionObserver
import app.vip.ui.VipStatusBoldTextStyle
import app.vip.ui.VipStatusProgressUpdater
import app.vip.ui.VipStatusSmallTextStyle
import app.vip.ui.VipStatusTextStyle
import com.cydetro.record.R
import com.cydetro.record.widget.LifecycleViewGroup
import recording.UsageStatsStore
import stats.UsageStats
import views.ViewUtils
import views.dp
import views.heightWithMargins
import views.materialButton
import views.textView

/**
 * The plan's usage card: the month's total minutes and the minutes used over a progress bar, the
 * plan's name, and a choose-plan button (to the pay guide) that only non-VIP users see.
 */
open class VipStatusLayout(context: Context) : LifecycleViewGroup(context) {
    /** Built on first use (at attach), so a subclass may give its own button instead. */
    open val btnChoosePlan by lazy {
        materialButton(height = dp(36)) {
            setText(R.string.upgrade_to_pro)
            textSize = 13f
            cornerRadius = dp(18)
        }
    }

    /** Space above the total and used texts. */
    open val topInset: Int get() = dp(16)

    /** Space below the plan's name. */
    open val bottomInset: Int get() = dp(12)

    @JvmField
    val totalText: AppCompatTextView = textView(init = VipStatusBoldTextStyle(this))

    @JvmField
    val usedText: AppCompatTextView = textView(init = VipStatusSmallTextStyle(this))

    @JvmField
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
        // The bar is 6dp high and spans the width between 14dp sides, with 10dp above and below.
        it.layoutParams = ViewGroup.MarginLayoutParams(-1, dp(6)).apply {
            setMargins(dp(14), dp(10), dp(14), dp(10))
        }
        addView(it)
    }

    /** The subclasses' name for progressBar. */
    val pbProgress: ProgressBar get() = progressBar

    private val planText: AppCompatTextView = textView(init = VipStatusTextStyle(this))

    /**
     * One updater serves the usage observer, the VIP observer and attach, so all three redraw the
     * same texts and bar.
     */
    private val updater = VipStatusProgressUpdater(this, context)

    init {
        // With this view as owner, LiveData delivers only while the view's lifecycle is active and
        // drops the observer once it is destroyed.
        UsageStatsStore.usageStats.observe(this, FunctionObserver(updater))
        VipManager.vipLiveData.observe(this, FunctionObserver(ChoosePlanVisibility(this)))
        // The plan's name and its minutes follow VIP (VipStatusTextStyle sets the free plan's name once).
        VipManager.vipLiveData.observe(this) { vip ->
            planText.setText(if (vip == true) R.string.vip_status_plan_pro else R.string.vip_status_plan)
            // With no usage posted yet, UsageStats(0, 0) is passed so the texts still update for
            // the new plan.
            updater.invoke(UsageStatsStore.usageStats.value ?: UsageStats(0, 0))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The plan may have changed (VIP) since the last usage value: show what it leaves now.
        updater.invoke(UsageStatsStore.usageStats.value ?: UsageStats(0, 0))
        // Reading btnChoosePlan here builds the button on the first attach, and later attaches
        // reuse it.
        val button = btnChoosePlan
        (button.layoutParams as? MarginLayoutParams)?.setMargins(0, 0, dp(14), bottomInset)
        // Visibility is read straight from VipManager.isVip() so that it matches the plan at
        // attach time. The VIP observer keeps it current afterwards.
        button.visibility = if (VipManager.isVip()) View.GONE else View.VISIBLE
        // Each attach replaces the previous click listener rather than adding another.
        button.setOnClickListener { AppUtilsKt.launchPayGuide(context, BannerSource.Default) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The button is built (and added) before the children are measured.
        val button = btnChoosePlan
        // usedText is measured too, but it adds no height because it sits on the total text's
        // line.
        for (i in 0 until childCount) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        // The bottom row is as tall as the taller of the plan's name and the button, each counted
        // with its margins.
        val bottomRow = maxOf(planText.heightWithMargins(), button.heightWithMargins())
        val height = totalText.heightWithMargins() + progressBar.heightWithMargins() + bottomRow
        setMeasuredDimension(widthMeasureSpec, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val totalParams = totalText.layoutParams as MarginLayoutParams
        ViewUtils.placeAt(totalText, totalParams.leftMargin, totalParams.topMargin)
        val usedParams = usedText.layoutParams as MarginLayoutParams
        // Top end, on the total text's line.
        ViewUtils.placeAt(usedText, usedParams.rightMargin, usedParams.topMargin, android.view.Gravity.END)
        val barParams = progressBar.layoutParams as MarginLayoutParams
        // The bar starts below the total text's laid-out bottom, so totalText must be placed
        // before it.
        ViewUtils.placeAt(progressBar, barParams.leftMargin, totalText.bottom + barParams.topMargin)
        // The plan's name and the button sit on the bottom edge, above their bottom margins.
        val planParams = planText.layoutParams as MarginLayoutParams
        // b - t is this view's height, so the plan's name is placed from the bottom up. For a
        // 120px card with a 12px bottom margin and a 24px text, its top is 84.
        ViewUtils.placeAt(planText, planParams.leftMargin, b - t - planParams.bottomMargin - planText.measuredHeight)
        val button = btnChoosePlan
        val buttonParams = button.layoutParams as MarginLayoutParams
        // The button sits at the end side on the bottom edge, using the 14dp end margin and the
        // bottomInset set at attach.
        ViewUtils.placeAt(button, buttonParams.rightMargin, b - t - buttonParams.bottomMargin - button.measuredHeight, android.view.Gravity.END)
    }
}
