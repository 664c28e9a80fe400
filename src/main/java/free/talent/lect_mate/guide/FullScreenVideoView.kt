/*
 * Video view that covers its whole area at a fixed height-to-width ratio, with one ratio for
 * landscape and one for portrait. It matches one side to the area, lets the other side overflow,
 * and centres the overflow with a negative translation. Construction casts the context to
 * LifecycleOwner, so the context must be one.
 */
package free.talent.lect_mate.guide

import android.annotation.SuppressLint
import android.content.Context
import android.widget.VideoView
import androidx.lifecycle.LifecycleOwner
import media.PreparedListener
import onboarding.VideoLifecycleObserver
import onboarding.VideoSurfaceCallback
import app.util.isLandscape
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class FullScreenVideoView(
	context: Context,
) : VideoView(context) {

	var fitWidth = 0
	var videoWidth = false

	init {
		holder.addCallback(VideoSurfaceCallback(view = this))
		(context as LifecycleOwner).lifecycle.addObserver(VideoLifecycleObserver(view = this))
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
		val availableHeight = MeasureSpec.getSize(heightMeasureSpec)
		// Height-to-width ratio the video is scaled to
		val ratio = if (isLandscape()) 0.75f else 2.167939f
		// Take a portrait area of 1080x2000. 2000/1080 is about 1.85, which is below the ratio, so
		// the width stays 1080 and the height becomes round(1080×2.167939) = 2341.
		val (width, height, needToMatchWidth) = if (ratio > availableHeight.toFloat() / availableWidth.toFloat()) {
			Triple(availableWidth, (availableWidth.toFloat() * ratio).roundToInt(), true)
		} else {
			Triple((availableHeight.toFloat() / ratio).roundToInt(), availableHeight, false)
		}

		setMeasuredDimension(width, height)

		val offsetX = availableWidth.minus(width).div(2)
		val offsetY = availableHeight.minus(height).div(2)

		// Only the overflowing axis is shifted. In the example above, (2000-2341)/2 gives a
		// translationY of -170.
		if (needToMatchWidth) translationY = offsetY.toFloat() else translationX = offsetX.toFloat()
	}

	fun setOnFirstFrameRendered(block: () -> Unit) =
		setOnPreparedListener(PreparedListener(this, block))

	private companion object
}
