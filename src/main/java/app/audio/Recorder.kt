/*
 * Process-wide singleton that ties the shared engine to the output file and stream and to the PCM
 * listener. Pausing with stop() leaves engine.stopped false and startTime set, so the next
 * record() appends to the same file; only a final stop makes it start over.
 */
package app.audio

import app.capture.PcmListener
import app.capture.RecorderSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.io.File
import java.io.OutputStream

/**
 * The recorder: its engine (the microphone and the elapsed time), the WAV file the running
 * recording is written to, and where the PCM goes besides the file. RecordJob runs the engine on
 * scope; StopRecordingAction ends a recording and fixes the file's header.
 */
object Recorder {
    @JvmField
    val engine = AudioEngine(null)

    /** The WAV file of the running recording and the stream its PCM is written to. */
    @JvmField
    var outputFile: File? = null

    @JvmField
    var outputStream: OutputStream? = null

    /** Where the PCM goes besides the file: the speech socket while live transcription runs. */
    @JvmField
    var callback: PcmListener? = null

    /** The format and the per-chunk callback of the capture loop. */
    @JvmField
    val settings = RecorderSettings(engine.format)

    /**
     * With a SupervisorJob, one failed capture job does not cancel the scope, so later runs can
     * still launch on it.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob())

    /** Pauses: the capture loop ends after its current read; the file stays open. */
    fun stop() {
        engine.recording = false
    }
}
