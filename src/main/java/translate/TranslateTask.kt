/*
 * Runs one audio file through the transcription server in a fixed order: read the file's name and
 * bytes, prepare a server task, upload every slice, merge the slices, then copy the audio into app
 * storage and insert a record that waits for the result. Every server call goes through
 * dataOrThrow, so the first refused call throws and none of the later steps, the local save
 * included, runs. Each call is signed with its own Sign, built just before that call.
 */
package translate

import android.net.Uri
import android.provider.OpenableColumns
import app.payment.ApiClients
import app.payment.BytesRequestBody
import app.sentence.Subtitle
import com.cydetro.common.BaseModel
import com.cydetro.common.ContextProvider
import com.cydetro.record.audio.viewmodel.TransViewModel
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import okio.ByteString
import state.SharedState

/**
 * The transcription of an audio file (TransViewModel.translate): prepares a task on the transcription server
 * (the open API), uploads the audio in slices, merges them, then saves a new record and waits through the
 * pending loader for the server's sentences. A failure goes to TranslateErrorContext.
 */
class TranslateTask(
    private val viewModel: TransViewModel,
    private val lang: String,
    private val uri: Uri,
    private val durationMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = ContextProvider.appContext
        val resolver = context.contentResolver
        // The name comes from the provider's display name, else the uri's last segment, else
        // "audio.wav". For example "Meeting.MP3" gives format "mp3", and a name without a dot
        // gives "wav".
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "audio.wav"
        val format = name.substringAfterLast('.', "wav").lowercase()
        // The whole file is read into memory once; every slice and the saved copy are cut from
        // this one array.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("cannot read $uri")
        val api = ApiClients.openApi
        // Ceiling division with a floor of 1: a 25 MiB file (26214400 bytes) gives (26214400 +
        // 10485759) / 10485760 = 3 slices, and an empty file still gives 1 empty slice.
        val sliceNum = maxOf(1, (bytes.size + SLICE_SIZE - 1) / SLICE_SIZE)

        // The prepare call signs the file name as q, while upload and merge sign the task id that
        // the server returned here.
        val prepare = Sign(name)
        val taskId = api.prepareAudio(
            prepare.salt, 1, APP_KEY, sliceNum, name, bytes.size.toLong(), prepare.curtime, lang,
            prepare.sign, SIGN_TYPE, format
        ).dataOrThrow()
        for (slice in 0 until sliceNum) {
            // from is the slice's offset in the whole file, so the progress below counts earlier
            // slices as done. For example, the second slice of a 25 MiB file with 5 MiB of it sent
            // gives (10485760 + 5242880) * 100 / 26214400 = 60.
            val from = slice * SLICE_SIZE
            // The listener reports the whole file's upload progress in percent.
            val body = BytesRequestBody(bytes.copyOfRange(from, minOf(bytes.size, from + SLICE_SIZE))) { uploaded, _ ->
                SharedState.progressValue.postValue(((from + uploaded) * 100 / bytes.size).toInt())
            }
            val upload = Sign(taskId)
            // sliceId is counted from 1 while the loop counts from 0. salt and curtime are sent as
            // the same values that went into the sign.
            api.uploadAudio(
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("q", taskId)
                    .addFormDataPart("sliceId", (slice + 1).toString())
                    .addFormDataPart("appKey", APP_KEY)
                    .addFormDataPart("salt", upload.salt)
                    .addFormDataPart("curtime", upload.curtime.toString())
                    .addFormDataPart("sign", upload.sign)
                    .addFormDataPart("signType", SIGN_TYPE)
                    .addFormDataPart("file", name, body)
                    .build()
            ).dataOrThrow()
        }
        // The merge runs only after every slice upload has succeeded.
        val merge = Sign(taskId)
        api.mergeAudio(taskId, APP_KEY, merge.salt, merge.curtime, merge.sign, SIGN_TYPE).dataOrThrow()

        // The audio is kept in the app's own folder, as a recording is, so the player finds it later. The
        // record keeps the task id in remark until the sentences are saved.
        val file = File(context.getExternalFilesDir("audio") ?: context.filesDir, "${System.currentTimeMillis()}.$format")
        // The copy is written only after the merge has succeeded. Its name is the current time in
        // ms with the format as its extension.
        file.writeBytes(bytes)
        val record = Subtitle()
        record.displayName = file.path
        record.description = format
        record.title = lang
        record.author = name.substringBeforeLast('.')
        record.duration = durationMs
        record.remark = taskId
        record.sentences = arrayListOf()
        // The value the insert returns becomes sortOrder (0 when it returns none), and rows are
        // later matched to stored records by it. The record is inserted before pendingLoader.load
        // receives it.
        record.sortOrder = viewModel.repository.insert(record) ?: 0L
        viewModel.pendingLoader.load(record)
        // The file's length counts against the month's allowance (PlanLimits), a part second as one.
        limits.PlanLimits.addUsage(((durationMs + 999) / 1000).toInt())
        // Any state but 4 closes the loading dialog.
        viewModel.progressState.postValue(1)
    }

    /** The fields every audio call is signed with: sign is the SHA-256 hex of appKey, q, salt, curtime and the app secret. */
    class Sign(q: String) {
        /**
         * Each Sign draws a fresh random salt and the current time in whole seconds and hashes
         * exactly those, so all fields sent with one call must come from the same Sign.
         */
        val salt = UUID.randomUUID().toString()
        val curtime = System.currentTimeMillis() / 1000
        /**
         * The parts are joined without separators in the order key, q, salt, curtime, secret, with
         * curtime as its decimal digits.
         */
        val sign: String = ByteString.encodeUtf8(APP_KEY + q + salt + curtime + APP_SECRET).sha256().hex()
    }

    companion object {
        /** The open API's app key and secret (its host is a placeholder too; see ApiClients). */
        const val APP_KEY = "audio-demo-key"
        const val APP_SECRET = "audio-demo-secret"
        const val SIGN_TYPE = "v3"
        /**
         * 10 MiB, that is 10485760 bytes. The slice count and every slice's offset derive from it.
         */
        const val SLICE_SIZE = 10 * 1024 * 1024
    }
}

/** The response's data; a response that is no success fails the task with the server's message. */
fun <T> BaseModel<T>.dataOrThrow(): T {
    // A failed response throws an IOException, which ends the task at the call that failed;
    // otherwise data is returned as it is.
    if (!isSuccess) throw IOException("server error $code: $message")
    return data
}
