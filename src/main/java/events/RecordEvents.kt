/*
 * Process-wide LiveData holders that pages share.
 */
package events

import androidx.lifecycle.MutableLiveData
import recording.UsageStatsStore
import stats.UsageStats

/**
 * Events about records that pages observe: changed asks the record list to redraw its rows;
 * recordState is the running recording's usage (UsageStatsStore.usageStats).
 */
object RecordEvents {
    @JvmField
    val changed = MutableLiveData<Any?>()

    /**
     * This is the same instance as UsageStatsStore.usageStats, so a value set through either name
     * reaches every observer.
     */
    @JvmField
    val recordState: MutableLiveData<UsageStats> = UsageStatsStore.usageStats
}
