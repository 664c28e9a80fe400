/*
 * Holds two process-wide LiveData values; the other fields are aliases of them, so a value set on
 * recording also reaches observers of recordingLive and recordingChanged, and one set on
 * usageStats reaches recordNameChanged and tickLiveData.
 */
package recording

import androidx.lifecycle.MutableLiveData
import stats.UsageStats

/**
 * The live recording state the pages share: the usage of the running recording and whether a
 * recording runs.
 */
object UsageStatsStore {
    /**
     * Created with no value, so observers get nothing until the first set or post.
     */
    @JvmField
    val usageStats = MutableLiveData<UsageStats>()

    @JvmField
    val recording = MutableLiveData<Boolean>()

    // The recording pages' names: RecordingLayout (RecordBus), RecordFunctionBar (AppEvents).
    @JvmField
    val recordingLive = recording

    @JvmField
    val recordingChanged = recording

    @JvmField
    val recordNameChanged = usageStats

    // RecordingBottomTip's name: the running recording's seconds arrive with each usage value.
    @JvmField
    val tickLiveData = usageStats
}
