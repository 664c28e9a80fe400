/*
 * AudioEngine reuses one buffer for every chunk, so listeners must copy what they keep.
 */
package app.capture

/** Receives the PCM the recorder reads, chunk by chunk (size bytes of data are valid). */
fun interface PcmListener {
    fun onData(data: ByteArray, size: Int)
}
