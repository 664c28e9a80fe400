package app.audio

/** The PCM format recordings are made in: sample rate, channel count and bits per sample. */
class AudioConfig(@JvmField val sampleRate: Int, @JvmField val channels: Int, @JvmField val bitsPerSample: Int) {
    /** Bytes of PCM per second: 32000 for 16 kHz mono 16-bit. */
    val bytesPerSecond: Int get() = sampleRate * channels * bitsPerSample / 8
}
