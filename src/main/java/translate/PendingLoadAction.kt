/*
 * Turns the server's transcription results into a record's stored text. The final results become
 * both SentenceEntity items and plain lines, in the same order. The record is written back through
 * the view model's repository, and then the joined lines and the record's displayName (the audio
 * file's path, as TranslateTask sets it) are posted to the view model.
 */
package translate

import app.sentence.SentenceEntity
import app.sentence.Subtitle
import com.cydetro.record.audio.dao.TransResult
import com.cydetro.record.audio.viewmodel.TransViewModel

/**
 * Saves the server's sentences into their record: each final sentence (partial ones are left out) with its
 * first word's start and its last word's end in ms. The task id is cleared, so the record is no longer pending.
 */
class PendingLoadAction(private val viewModel: TransViewModel) : (Subtitle, List<TransResult>) -> Unit {

    override fun invoke(record: Subtitle, results: List<TransResult>) {
        // When there is no final, non-empty sentence, both lists become empty, but the record is
        // still saved and is no longer pending.
        val finals = results.filter { !it.partial && !it.sentence.isNullOrEmpty() }
        record.sentences = finals.mapTo(ArrayList()) {
            // Example: word_timestamps [120, 480] and word_timestamps_eds [400, 900] give a
            // sentence from 120 to 900. A missing list gives 0 for that end.
            SentenceEntity(it.sentence, 0, it.word_timestamps?.firstOrNull() ?: 0, it.word_timestamps_eds?.lastOrNull() ?: 0, null)
        }
        record.lines = finals.mapTo(ArrayList()) { it.sentence }
        record.remark = null
        viewModel.repository.update(record)
        viewModel.resultText.postValue(record.lines.joinToString("\n"))
        viewModel.resultUrl.postValue(record.displayName)
    }
}
