/*
 * Both fields live in the companion, so every caller sees the same values for the life of the
 * process.
 */
package state

import androidx.lifecycle.MutableLiveData
import app.sentence.Subtitle

/**
 * State kept for the whole process, outside any view model: the record being recorded (a new
 * MainViewModel starts from it) and the progress of the running translation.
 */
class SharedState {
    companion object {
        @JvmField
        var currentRecord: Subtitle? = null

        @JvmField
        val progressValue = MutableLiveData<Int>()
    }
}
