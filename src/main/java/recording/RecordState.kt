/*
 * Keeps the transcription's shared state in one global object. restart replaces the recognition
 * socket and start replaces the translation socket, each through open, which builds the URL, names
 * the socket with the caller's function and only then connects. Several LiveData fields are second
 * names for one object, and each socket pair is always written together.
 */
package recording

import androidx.lifecycle.MutableLiveData
import app.sentence.SentenceEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * The live transcription: a WebSocket to the speech service that the running recording's PCM is
 * streamed to (RecordWebSocketListener), its state, and the sentences it sends back; and, while the
 * live translation is on, a second socket to the same service that asks for each final sentence's
 * translation (TRANSLATE) and takes the answers. The URL is the JVM system property record.speech
 * when set, else the placeholder SPEECH_URL; the recognition language goes along as the query
 * parameter lang.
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
    val changedSentenceRow = MutableLiveData<Int>()

    // The pages' names for state and sentenceList.
    @JvmField
    val errorLive = state

    /** RecordStateReset clears the transcript through it when no record runs. */
    @JvmField
    val liveState = sentenceList

    /**
     * The same LiveData object as sentenceList, like liveState and stateLiveData: a value posted
     * under any of these names reaches all their observers.
     */
    @JvmField
    val languageListLive = sentenceList

    @JvmField
    val stateLiveData = sentenceList

    /** Whether a recording runs (RecordingEmptyLayout's hint follows it). */
    @JvmField
    val recordingState = UsageStatsStore.recording

    /** The recognition socket (the last one restart opened); cleared when it closes. */
    @JvmField
    @Volatile
    var currentSocket: WebSocket? = null

    /** The recognition socket under the name the end message (RecordControlToggle) goes to. */
    @JvmField
    @Volatile
    var socket: WebSocket? = null

    /** The translation socket (the last one start opened): EnableToggle and the pause close it. */
    @JvmField
    @Volatile
    var realSocket: WebSocket? = null

    /** The translation socket under the name the TRANSLATE requests go to (RecordWebSocketListener). */
    @JvmField
    @Volatile
    var sendSocket: WebSocket? = null

    /**
     * Built on first use; the 20-second ping interval is also handed to each RealWebSocket, so
     * each connection sends pings at that rate.
     */
    private val client by lazy { OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build() }

    /**
     * Shared by both socket kinds and incremented before use: a first restart names its listener
     * record-socket-1, and a following start names its listener translate-socket-2.
     */
    private var count = 0

    /** Makes webSocket the recognition socket under its names. */
    @JvmStatic
    fun setSocket(webSocket: WebSocket?) {
        // Both names are written together, so they always hold the same socket; passing null
        // clears both.
        currentSocket = webSocket
        socket = webSocket
    }

    /**
     * Opens a socket for listener; name gets it before it connects, so the listener's first answer
     * ("started" compares its socket with currentSocket) cannot come before it is known.
     */
    private fun open(listener: RecordWebSocketListener, name: (WebSocket) -> Unit) {
        val base = System.getProperty("record.speech") ?: SPEECH_URL
        // Example: a base without a query gets ?lang=en-class appended; one that already has a
        // query gets &lang=en-class.
        val url = base + (if ('?' in base) "&" else "?") + "lang=" + language
        // The socket is built directly because client.newWebSocket would connect before returning
        // it, leaving no moment to name it first.
        val webSocket = RealWebSocket(Request.Builder().url(url).build(), listener, Random(), client.pingIntervalMillis().toLong())
        name(webSocket)
        webSocket.connect(client)
    }

    /**
     * Turns the live translation on for the running recording (none without one): opens the
     * translation socket in place of the previous one, which is closed. Its listener has no session,
     * so it neither takes the PCM nor replaces the recognition socket; it takes the TRANSLATE answers.
     */
    @JvmStatic
    fun start() {
        app.session.RecordSession.current ?: return
        // realSocket keeps the closing socket until open names the new one.
        realSocket?.close(1000, "restart")
        open(RecordWebSocketListener(null, System.currentTimeMillis(), "translate-socket-" + ++count)) {
            realSocket = it
            sendSocket = it
        }
    }

    /**
     * Opens a recognition socket for the running recording (none without one) in place of the
     * current one; the PCM goes to it once the service answers "started". The current one gets the
     * end message, as at a pause, so it finishes the sentence it holds and closes.
     */
    @JvmStatic
    fun restart() {
        val subtitle = app.session.RecordSession.current ?: return
        // Sent as a binary frame of the message's UTF-8 bytes, since send is given a ByteString;
        // on the first restart there is no current socket and nothing is sent.
        currentSocket?.send(ByteString.encodeUtf8(END_MESSAGE))
        // Recorded before the new socket opens, so a failure report names the code this socket was
        // opened with; a later change to language leaves it alone until the next restart.
        languageType = language
        val listener = RecordWebSocketListener(RecordSession(subtitle), System.currentTimeMillis(), "record-socket-" + ++count)
        // setSocket names the new socket before it connects, which also makes the old socket no
        // longer current for its SessionScheduledTask.
        open(listener, ::setSocket)
    }

    /** What RecordControlToggle sends at a pause: the service finishes the open sentence and closes. */
    private const val END_MESSAGE = "{\"end\": \"true\"}"
}
