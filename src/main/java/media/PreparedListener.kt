/*
 * Waits until the player is prepared, then installs an info listener on it that watches for the
 * rendering-start event. Returning false leaves each info event marked as not handled.
 */
package media

import android.media.MediaPlayer
import android.widget.VideoView

/**
 * A VideoView's prepared listener that runs onFirstFrame once the video draws its first frame
 * (FullScreenVideoView.setOnFirstFrameRendered).
 */
class PreparedListener(private val view: VideoView, private val onFirstFrame: () -> Unit) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) onFirstFrame()
            false
        }
    }
}
