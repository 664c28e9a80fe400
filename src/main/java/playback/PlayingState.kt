package playback

import androidx.lifecycle.MutableLiveData

/** Playback state shared across the app. */
object PlayingState {
    // false once the play page starts playing
    @JvmField
    val paused = MutableLiveData<Boolean>()
}
