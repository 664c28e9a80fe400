/*
 * Plays a bundled raw video across the whole page and overlays a full-size continue image, with
 * both placed at the top-left corner. When the video finishes it rewinds to the start and pauses,
 * and errors are consumed so that playback problems do not interrupt the page. The continue image
 * starts hidden, is shown each time the view is attached, and is set to GONE once the video
 * reports its first rendered frame.
 */
package free.talent.lect_mate.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import free.talent.lect_mate.R

import views.addImageView
import views.ViewUtils
class WelcomeLayout(context: Context) : AbstractGuideLayout(context) {
    val videoView = FullScreenVideoView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setOnFirstFrameRendered { continueButton.visibility = View.GONE }
        // seekTo(0) followed by pause leaves the video showing its opening frame instead of
        // staying on its last frame.
        setOnCompletionListener {
            it.seekTo(INITIAL_VALUE)
            it.pause()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog and does
        // not call the completion listener.
        setOnErrorListener { _, _, _ -> true }
        setVideoURI(buildResourceUri(R.raw.video))
    }.also { addView(it) }
    val continueButton: AppCompatImageView = addImageView(
        this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, {
            setImageResource(R.drawable.ic_continue)
            isVisible = false
        }, 4
    )

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        continueButton.isVisible = true
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        bringChildToFront(btnContinue)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Both views are pinned at (0, 0); the button overlays the video because the two share the
        // same origin.
        ViewUtils.layoutAt(videoView, INITIAL_VALUE, INITIAL_VALUE)
        ViewUtils.layoutAt(continueButton, INITIAL_VALUE, INITIAL_VALUE)
        super.onLayout(changed, left, top, right, bottom)
    }
}
