/*
 * Builds the header in little-endian order, as RIFF requires: the RIFF and WAVE tags, a 16-byte
 * fmt chunk with format 1 (PCM), then the data tag and its size.
 */
package app.audio

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The 44-byte RIFF/WAVE header of a PCM recording. */
object WavHeader {
    /** riffSize is the file length less 8, dataSize the PCM byte count (file length less 44). */
    @JvmStatic
    fun create(config: AudioConfig, riffSize: Int, dataSize: Int): ByteArray {
        // Bytes per sample frame: 1 × 16 / 8 = 2 for mono 16-bit.
        val blockAlign = config.channels * config.bitsPerSample / 8
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(riffSize).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(config.channels.toShort())
            .putInt(config.sampleRate).putInt(config.bytesPerSecond).putShort(blockAlign.toShort())
            .putShort(config.bitsPerSample.toShort())
            .put("data".toByteArray()).putInt(dataSize)
            .array()
    }
}
