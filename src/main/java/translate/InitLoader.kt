/*
 * A suspend function that reads every stored record and hands each one with a non-empty remark to
 * the view model's pending loader, one after another.
 */
package translate

import com.cydetro.record.audio.dao.AudioDatabase
import com.cydetro.record.audio.viewmodel.TransViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The load TransViewModel starts with (when online): records whose transcription was still pending when the
 * app last stopped (a task id in remark) get their sentences now.
 */
class InitLoader(
    private val viewModel: TransViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (record in AudioDatabase.INSTANCE.audioDao().list()) {
            // A null or empty remark means nothing is pending, so the record is skipped.
            if (!record.remark.isNullOrEmpty()) viewModel.pendingLoader.load(record)
        }
    }
}
