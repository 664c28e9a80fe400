package recording

import androidx.lifecycle.MutableLiveData
import app.sentence.SentenceEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

/**
 * The live transcription: a WebSocket to the speech service that the running recording's PCM is
 * streamed to (RecordWebSocketListener), its state, and the sentences it sends back. The URL is the
 * JVM system property record.speech when set, else the placeholder SPEECH_URL; the recognition
 * language goes along as the query parameter lang.
 */
object RecordState {
    private const val SPEECH_URL = "wss://speech.api.example/asr"

    /** The recognition language code (LanguageSelected maps the audio language to it). */
    @JvmField
    var language = "en-class"

    /** The language reported with socket failures (RecordReporter): the code in use. */
    @JvmField
    var languageType: String? = null

    @JvmField
    val state = MutableLiveData<ConnectionState?>()

    /** The running recording's sentences as the service sent them. */
    @JvmField
    val sentenceList = MutableLiveData<List<SentenceEntity>?>()

    /** Index of a sentence whose row changed (a translation arrived). */
    @JvmField
    val recordCountLive = MutableLiveData<Int>()

    // The pages' names for state and sentenceList.
    @JvmField
    val errorLive = state

    @JvmField
    val liveState = state

    @JvmField
    val languageListLive = sentenceList

    @JvmField
    val stateLiveData = sentenceList

    /** Whether a recording runs (RecordingEmptyLayout's hint follows it). */
    @JvmField
    val recordingState = UsageStatsStore.recording

    /** The socket of the running session (the last one start opened); cleared when it closes. */
    @JvmField
    @Volatile
    var currentSocket: WebSocket? = null

    // The callers' names of the current socket: the end message, pause/disable close and translation requests go to it.
    @JvmField
    @Volatile
    var socket: WebSocket? = null

    @JvmField
    @Volatile
    var realSocket: WebSocket? = null

    @JvmField
    @Volatile
    var sendSocket: WebSocket? = null

    private val client by lazy { OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build() }

    private var count = 0

    /** Makes webSocket the current socket under all its names. */
    @JvmStatic
    fun setSocket(webSocket: WebSocket?) {
        currentSocket = webSocket
        socket = webSocket
        realSocket = webSocket
        sendSocket = webSocket
    }

    /**
     * Opens a socket for the running recording (none without one) in place of the current one,
     * which is closed; the PCM goes to it once the service answers "started".
     */
    @JvmStatic
    fun start() {
        val subtitle = app.session.RecordSession.current ?: return
        currentSocket?.close(1000, "restart")
        val base = System.getProperty("record.speech") ?: SPEECH_URL
        val url = base + (if ('?' in base) "&" else "?") + "lang=" + language
        languageType = language
        val session = RecordSession(subtitle)
        val listener = RecordWebSocketListener(session, System.currentTimeMillis(), "record-socket-" + ++count)
        setSocket(client.newWebSocket(Request.Builder().url(url).build(), listener))
    }

    /** Closes the current socket (normal closure) and opens a new one. */
    @JvmStatic
    fun restart() = start()
}
