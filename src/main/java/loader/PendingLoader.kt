/*
 * Polls the open API for a task's status and then fetches its results. Each request is signed with
 * a new TranslateTask.Sign. load suspends, so the one-second waits free the thread, and it returns
 * only after the action has run or an error was thrown.
 */
package loader

import app.payment.ApiClients
import app.sentence.Subtitle
import com.cydetro.record.audio.dao.TransResult
import java.io.IOException
import kotlinx.coroutines.delay
import translate.TranslateTask
import translate.dataOrThrow

/**
 * Waits for the transcription of a record whose task the server still works on (its task id is in the
 * record's remark): asks get_progress each second until the task is done, then hands the record and
 * get_result's sentences to the action, which saves them.
 */
class PendingLoader(private val action: (Subtitle, List<TransResult>) -> Unit) {

    suspend fun load(record: Subtitle) {
        // A record with no remark has no task to wait for, so load returns without calling the
        // action.
        val taskId = record.remark ?: return
        val api = ApiClients.openApi
        while (true) {
            // A new Sign each round, so every request carries a fresh salt and curtime.
            val sign = TranslateTask.Sign(taskId)
            val status = api.getProgress(taskId, TranslateTask.APP_KEY, sign.salt, sign.curtime, sign.sign, TranslateTask.SIGN_TYPE)
                .dataOrThrow()?.firstOrNull()?.status
            // Status 0: still working; 1: done; anything else: the task failed.
            if (status == 1) break
            // A missing status, from no data or an empty list, also ends up here: null is neither
            // 0 nor 1, so the wait ends with an IOException.
            if (status != 0) throw IOException("task $taskId failed: $status")
            delay(1000)
        }
        val sign = TranslateTask.Sign(taskId)
        val results = api.getResult(taskId, TranslateTask.APP_KEY, sign.salt, sign.curtime, sign.sign, TranslateTask.SIGN_TYPE)
            .dataOrThrow()
        // A null result list reaches the action as an empty list.
        action(record, results ?: emptyList())
    }
}
