/*
 * Rate page: an icon, a title and a subtitle stacked from the top over a background drawable.
 * Clicks on the continue button are handled by RateClickListener.
 */
package free.talent.lect_mate.guide

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.children
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import onboarding.RateClickListener
import onboarding.RateDescFactory
import onboarding.RateIconFactory
import onboarding.RateTitleFactory
import views.drawable
import views.imageView
import views.onClick
import views.placeView
import views.textView

@SuppressLint("ViewConstructor")
internal class GuideRateLayout(context: Context) : AbstractGuideLayout(context) {

	val rateIcon = imageView(init = RateIconFactory)
	val titleText = textView(width = MATCH_PARENT, init = RateTitleFactory)
	val subtitleText = textView(width = MATCH_PARENT, init = RateDescFactory)

	@JvmField
	var rated = false

	init {
		btnContinue.onClick(listener = RateClickListener(this, context))
		background = drawable(2131230846)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		children.forEach { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }

		setMeasuredDimension(
			widthMeasureSpec,
			heightMeasureSpec,
		)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		super.onLayout(changed, l, t, r, b)

		// The icon is centred horizontally at its own top margin.
		rateIcon.run {
			placeView(
				0,
				marginTop,
				Gravity.CENTER_HORIZONTAL,
				this)
		}

		// Inside run, marginTop is the title's own margin, so the title starts that far above the
		// icon's bottom and overlaps the icon. The subtitle follows the same rule against the
		// title.
		titleText.run {
			placeView(
				marginLeft,
				rateIcon.bottom - marginTop,
				Gravity.START,
				this,
			)
		}

		subtitleText.run {
			placeView(
				marginLeft,
				titleText.bottom - marginTop,
				Gravity.START,
				this,
			)
		}
	}
}
