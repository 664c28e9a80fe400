/*
 * Base page of the onboarding guide. It owns a full-width continue button and measures every child
 * against the page's specs, but its layout pass places only that button. Subclasses therefore call
 * super.onLayout and place their own views around the button.
 */
package free.talent.lect_mate.guide

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.marginBottom
import com.cydetro.record.widget.LifecycleViewGroup
import onboarding.ContinueButtonFactory
import views.dp
import views.placeView
import views.materialButton

@SuppressLint("ViewConstructor")
open class AbstractGuideLayout(context: Context) : LifecycleViewGroup(context) {

	val btnContinue = materialButton(
		width = MATCH_PARENT,
		height = dp(54),
		init = ContinueButtonFactory(context),
	)

	/** Every child gets the whole page (pages that stack children measure them themselves). */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		for (i in 0 until childCount) measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0)
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
	}

	/**
	 * The button's top is the page height minus the button height minus its bottom margin. For
	 * example, a 2000px page, a 150px button and a 60px margin put it at 1790.
	 */
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		// Continue button sits at the bottom, horizontally centred
		btnContinue.run { placeView(0, b - t - measuredHeight - marginBottom, Gravity.CENTER_HORIZONTAL, this) }
	}

	/**
	 * GuideViewContainer passes these URIs for raw video resources to setVideoURI.
	 */
	fun buildResourceUri(resId: Int) =
		Uri.parse("android.resource://${context.packageName}/$resId")
}
