/*
 * Turns each PCM chunk into one level and posts it to decibel.
 */
package recorder

import androidx.lifecycle.MutableLiveData
import kotlin.math.log10
import kotlin.math.sqrt

/** The level of the latest recorded chunk in dB (20·log10 of the 16-bit RMS), for the decibel graph. */
object DecibelMonitor {
    @JvmField
    val decibel = MutableLiveData<Double>()

    /** Measures size bytes of 16-bit little-endian PCM. */
    @JvmStatic
    fun update(data: ByteArray, size: Int) {
        val samples = size / 2
        if (samples == 0) return
        var sum = 0.0
        for (i in 0 until samples) {
            val sample = (data[2 * i].toInt() and 0xff) or (data[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        // An RMS below 1 is clamped to 1, which gives 0 dB for silence; the full-scale value 32767
        // gives about 90.3 dB. postValue may be called off the main thread.
        decibel.postValue(20 * log10(sqrt(sum / samples).coerceAtLeast(1.0)))
    }
}
