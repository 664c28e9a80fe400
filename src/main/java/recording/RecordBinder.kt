package recording

import android.content.Context
import android.os.Binder
import com.cydetro.record.audio.AudioService

/**
 * What AudioService hands to a bound client: the service itself, kept in MainViewModel.settings so
 * the recording pages can update its notification.
 */
class RecordBinder(@JvmField val service: AudioService) : Binder() {
    /** The service as a Context, for its notification. */
    @JvmField
    val context: Context = service
}
