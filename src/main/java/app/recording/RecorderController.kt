/*
 * @JvmField makes each value a static field that Java reads directly. All three are read once,
 * when RecorderController is first used, so they keep the objects Recorder and UsageStatsStore
 * held at that moment.
 */
package app.recording

import app.audio.Recorder
import recording.UsageStatsStore

/**
 * What the recording buttons drive: the recorder, whether it records (true runs it, false pauses
 * it: RecordingToggle) and the running recording's usage; the two states are the pages' shared
 * ones in UsageStatsStore.
 */
object RecorderController {
    @JvmField
    val recorder = Recorder

    @JvmField
    val isRecording = UsageStatsStore.recording

    @JvmField
    val usage = UsageStatsStore.usageStats
}
