/*
 * Feature intro page: a full-screen video with a mask over it and a title and description at the
 * top. The continue button is kept above everything else.
 */
package free.talent.lect_mate.guide

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import onboarding.VideoLoopListener
import onboarding.IntroDescFactory
import onboarding.VideoErrorListener
import onboarding.FirstFrameListener
import onboarding.IntroTitleFactory
import onboarding.VideoMaskFactory
import views.view
import views.placeView
import views.setOffset
import views.textView

@SuppressLint("ViewConstructor")
internal class IntroduceLayout(context: Context) : AbstractGuideLayout(context) {

	val videoView = FullScreenVideoView(context).apply {
		layoutParams = MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
		setOnFirstFrameRendered(FirstFrameListener(this@IntroduceLayout))
		setOnCompletionListener(VideoLoopListener(this@IntroduceLayout, this))
		setOnErrorListener(VideoErrorListener())
	}.also { addView(it) }
	val maskView = view(width = MATCH_PARENT, height = MATCH_PARENT, init = VideoMaskFactory)
	val titleText = textView(width = MATCH_PARENT, init = IntroTitleFactory)
	val descText = textView(width = MATCH_PARENT, init = IntroDescFactory)

	/**
	 * btnContinue is created in the superclass before these views, so any child added later would
	 * draw over it. Moving it to the front after every addition keeps it on top.
	 */
	override fun onViewAdded(child: View?) {
		super.onViewAdded(child)

		bringChildToFront(btnContinue)
	}

	/**
	 * The container removes and re-adds pages during navigation, so the mask is shown again
	 * whenever this page returns.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		maskView.visibility = View.VISIBLE
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		videoView.setOffset(0, 0)
		maskView.setOffset(0, 0)

		titleText.run { placeView(marginLeft, marginTop, Gravity.START, this) }
		// The description starts its own top margin below the title's bottom.
		descText.run { placeView(marginLeft, titleText.bottom + marginTop, Gravity.START, this) }

		super.onLayout(changed, l, t, r, b)
	}
}
