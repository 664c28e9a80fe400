/*
 * Wraps one AudioRecord and runs a capture loop that appends PCM to Recorder's output stream,
 * counts the audio time and hands each chunk to the settings' callback. A main-thread Handler
 * chain republishes usage against the plan's limits once a second and pauses capture when a limit
 * is reached. record() starts a new recording when none is running or after a final stop, and
 * otherwise resumes the paused one. Engines share microphones through holder, and the last engine
 * to open one becomes holder.instance.
 */
package app.audio

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import app.langselect.AppUtilsKt
import limits.PlanLimits
import recording.UsageStatsStore
import stats.UsageStats
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * The microphone input the recorder reads: 16 kHz mono 16-bit PCM. holder keeps the one engine;
 * MainActivity creates it once record permission is granted.
 */
class AudioEngine(@JvmField var audioRecord: AudioRecord?) {
    /** Milliseconds of audio in the running recording (from the PCM written, so pauses don't count). */
    @JvmField
    var duration = 0L

    /** When the running recording started; 0 while none runs (StopRecordingAction resets it). */
    @JvmField
    var startTime = 0L

    /** Whether the microphone is read now: false while paused. */
    @JvmField
    @Volatile
    var recording = false

    /** Set by the final stop: the loop ends and the next run starts a new recording. */
    @JvmField
    @Volatile
    var stopped = false

    /**
     * 16 kHz, mono, 16-bit, so bytesPerSecond is 32000.
     */
    @JvmField
    val format = AudioConfig(16000, 1, 16)

    /** Main-thread messages: 1 publishes the usage each second while recording, 4 (stop) ends that. */
    @JvmField
    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 4) {
            handlerStop()
        } else {
            // Any message other than 4, which in practice is 1, publishes usage.
            publishUsage()
        }
        // Returning true marks the message as handled.
        true
    }

    /**
     * PCM bytes written since the recording started, not counting the header; duration is derived
     * from this.
     */
    private var bytes = 0L

    /** Whether a recording runs (started, not stopped yet): its file stays the writer's until then. */
    val started: Boolean get() = startTime != 0L

    private fun handlerStop() {
        handler.removeMessages(1)
    }

    /**
     * Publishes the elapsed seconds with what the plan leaves (UsageStats); when the month's quota or
     * the single-recording limit is used up, the state is 1 (blocked) and the recording pauses.
     */
    private fun publishUsage() {
        // No recording is running, so the one-second chain ends without rescheduling.
        if (!started) return
        val seconds = (duration / 1000).toInt()
        // Counted in seconds; quota and limit are the minutes left, a part minute counting as one.
        val quotaSeconds = PlanLimits.remainingSeconds() - seconds
        val limitSeconds = PlanLimits.getSingleLimit() * 60 - seconds
        // floorDiv(x + 59, 60) rounds up. With 600 s left and 125 s used, quotaSeconds is 475 and
        // quota is 8. It also stays a true ceiling for negative values: −61 gives −1.
        val quota = Math.floorDiv(quotaSeconds + 59, 60)
        val limit = Math.floorDiv(limitSeconds + 59, 60)
        val blocked = quotaSeconds <= 0 || limitSeconds <= 0
        UsageStatsStore.usageStats.value = UsageStats(if (blocked) 1 else 0, seconds, quota, limit)
        // Only an engine that is unblocked and still recording schedules the next tick, so either
        // a pause or a block ends the chain.
        if (blocked) {
            // Paused here as well, in case no page is there to follow the state.
            recording = false
            AppUtilsKt.setValueIfChanged(UsageStatsStore.recording, false)
        } else if (recording) {
            handler.sendEmptyMessageDelayed(1, 1000L)
        }
    }

    /** The microphone: this engine's, else the one the holder opened (it becomes the holder's engine), else a new one. */
    private fun open(): AudioRecord? {
        audioRecord?.let { return it }
        val other = holder.instance
        // Another engine's microphone is borrowed first; otherwise the holder builds a new engine
        // only for its AudioRecord. A null result leaves audioRecord null, so the next record()
        // tries again.
        val record = (if (other != null && other !== this) other.audioRecord else null) ?: holder.create()?.audioRecord
        // This engine now owns the shared microphone for later open() calls from other engines.
        holder.instance = this
        audioRecord = record
        return record
    }

    /**
     * Records until paused or stopped (runs on an IO thread, RecordJob): a new recording first gets
     * a placeholder WAV header (StopRecordingAction writes the real sizes); each chunk goes to the
     * output file and to the settings' callback (level, speech socket).
     */
    fun record() {
        val record = open()
        if (record == null) {
            // This runs off the main thread, so the LiveData value is posted.
            UsageStatsStore.recording.postValue(false)
            return
        }
        // After a final stop, or when nothing has started yet, a new recording begins: the
        // counters reset and a 44-byte header describing empty PCM (riffSize 36, dataSize 0) is
        // written first.
        if (stopped || startTime == 0L) {
            stopped = false
            bytes = 0L
            duration = 0L
            startTime = System.currentTimeMillis()
            Recorder.outputStream?.write(WavHeader.create(format, 36, 0))
        }
        // 3200 bytes is 100 ms of audio, so a pause or stop is noticed within about one read.
        val buffer = ByteArray(format.bytesPerSecond / 10)
        try {
            record.startRecording()
            recording = true
            // Clearing pending ticks before sending one leaves a single one-second chain after a
            // resume.
            handler.removeMessages(1)
            handler.sendEmptyMessage(1)
            while (recording && !stopped) {
                // This read blocks; a non-positive size, including AudioRecord's negative error
                // codes, ends the loop.
                val size = record.read(buffer, 0, buffer.size)
                // Stopped during the read: the chunk is not the record's (StopRecordingAction took its length).
                if (size <= 0 || stopped) break
                Recorder.outputStream?.write(buffer, 0, size)
                bytes += size
                // For example, 48000 bytes give 48000 × 1000 / 32000 = 1500 ms.
                duration = bytes * 1000 / format.bytesPerSecond
                Recorder.settings.callback?.onData(buffer, size)
            }
            // After a pause the microphone is stopped but kept for the next run; after a final
            // stop it is left alone here.
            if (!stopped) record.stop()
        } catch (e: Exception) {
            // Released or closed by the final stop while reading: the run just ends.
        }
    }

    class Holder {
        var instance: AudioEngine? = null

        /** A new engine, or null when the microphone cannot be opened. */
        @SuppressLint("MissingPermission")
        fun create(): AudioEngine? {
            // A non-positive size means the format is rejected or the query failed.
            val size = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            if (size <= 0) return null
            val record = try {
                // The buffer is twice the reported minimum, which gives headroom between reads.
                AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size * 2)
            } catch (e: Exception) {
                return null
            }
            // A record that failed to initialise is released before returning null.
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                record.release()
                return null
            }
            return AudioEngine(record)
        }
    }

    companion object {
        /**
         * One Holder serves all engines, so they all share holder.instance.
         */
        @JvmField
        val holder = Holder()
    }
}
