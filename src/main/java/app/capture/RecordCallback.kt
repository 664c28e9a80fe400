/*
 * Forwards each chunk first to DecibelMonitor and then to the recorder's listener, which may be
 * null.
 */
package app.capture

import app.audio.Recorder
import recorder.DecibelMonitor

/** The capture loop's callback: measures each chunk's level for the graph and passes the PCM on to the recorder's callback. */
class RecordCallback(private val recorder: Recorder) : PcmListener {
    override fun onData(data: ByteArray, size: Int) {
        DecibelMonitor.update(data, size)
        recorder.callback?.onData(data, size)
    }
}
