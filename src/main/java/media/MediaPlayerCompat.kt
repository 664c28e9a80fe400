package media

import android.media.MediaPlayer
import android.os.Build
import androidx.annotation.RequiresApi

/** MediaPlayer calls that need API 26. */
object MediaPlayerCompat {
    // Seeks to the frame nearest the position (ms), not only to a sync frame
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun seekTo(player: MediaPlayer, position: Long) = player.seekTo(position, MediaPlayer.SEEK_CLOSEST)
}
