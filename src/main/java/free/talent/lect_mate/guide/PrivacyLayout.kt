/*
 * Privacy page: a title and content text stacked upward from the continue button, over a
 * background drawable.
 */
package free.talent.lect_mate.guide

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.children
import androidx.core.view.marginLeft
import onboarding.PrivacyTextFactory
import onboarding.PrivacyTitleFactory
import views.drawable
import views.heightOf
import views.placeView
import views.textView

@SuppressLint("ViewConstructor")
internal class PrivacyLayout(context: Context) : AbstractGuideLayout(context) {

	private val titleText = textView(width = MATCH_PARENT, init = PrivacyTitleFactory)
	private val contentText = textView(width = MATCH_PARENT, init = PrivacyTextFactory(context))

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		children.forEach { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }

		setMeasuredDimension(
			widthMeasureSpec,
			heightMeasureSpec,
		)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		// super must run first so that btnContinue.top is known before the content is placed above
		// it.
		super.onLayout(changed, l, t, r, b)

		// The content's bottom meets the button's top. For example, a button top of 1800 and a
		// content height of 400 put the content at 1400. The title then sits directly above the
		// content in the same way.
		contentText.run {
			placeView(
				marginLeft,
				btnContinue.top - heightOf(contentText),
				Gravity.START,
				this,
			)
		}

		titleText.run {
			placeView(marginLeft, contentText.top - heightOf(titleText), Gravity.START, this)
		}
	}

	init {
		background = drawable(2131230845)
	}
}
