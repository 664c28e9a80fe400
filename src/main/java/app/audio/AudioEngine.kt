package app.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * The microphone input the recorder reads: 16 kHz mono 16-bit PCM. holder keeps the one engine;
 * MainActivity creates it once record permission is granted.
 */
class AudioEngine(@JvmField var audioRecord: AudioRecord?) {

    class Holder {
        var instance: AudioEngine? = null

        /** A new engine, or null when the microphone cannot be opened. */
        @SuppressLint("MissingPermission")
        fun create(): AudioEngine? {
            val size = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            if (size <= 0) return null
            val record = try {
                AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size * 2)
            } catch (e: Exception) {
                return null
            }
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                record.release()
                return null
            }
            return AudioEngine(record)
        }
    }

    companion object {
        @JvmField
        val holder = Holder()
    }
}
