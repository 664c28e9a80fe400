/*
 * Holds one recognition socket's session and the small tasks around it. The two scheduled tasks
 * close a socket that has been replaced or has gone idle. The PCM callback streams audio only
 * while its record is the running one, and TranslateRequest and TranslateData only carry the
 * TRANSLATE message.
 */
package recording

import app.sentence.Subtitle
import okhttp3.WebSocket
import java.util.concurrent.ScheduledThreadPoolExecutor

/** What a RecordWebSocketListener works for: the speech session of one socket. */
interface SessionHolder

/**
 * One speech socket's session: the record its sentences go to, the recording time (ms) the socket
 * started at (the sentences' times count from it), and its scheduled checks.
 */
class RecordSession(@JvmField val subtitle: Subtitle?) : SessionHolder {
    @JvmField
    var heartbeatExecutor: ScheduledThreadPoolExecutor? = null

    @JvmField
    var timeOffset = 0

    /** A socket that restart has replaced answered: it is closed. */
    fun closeReplacedSocket(webSocket: WebSocket) {
        // 1000 is the WebSocket normal-closure code; OkHttp's close returns false and does nothing
        // more for a socket that is already closing.
        webSocket.close(1000, "replaced")
    }
}

/** Five seconds after the session started: a socket no longer current is closed. */
class SessionScheduledTask(private val session: RecordSession, private val webSocket: WebSocket) : Runnable {
    override fun run() {
        // This is an identity comparison: a socket whose name was cleared to null on close also
        // counts as not current.
        if (webSocket !== RecordState.currentSocket) {
            // shutdown takes no new tasks and, by the executor's default policy, ends its periodic
            // ones.
            session.heartbeatExecutor?.shutdown()
            session.closeReplacedSocket(webSocket)
        }
    }
}

/** 100 seconds after the session started: a socket that has sent nothing for that long is closed. */
class ListenerScheduledTask(private val listener: RecordWebSocketListener, private val webSocket: WebSocket) : Runnable {
    override fun run() {
        if (System.currentTimeMillis() - listener.lastMessageTime >= 100_000L) {
            webSocket.close(1000, "idle")
        }
    }
}

/** Streams the recorder's PCM to the session's socket as binary frames. */
class SessionSocketCallback(private val session: RecordSession, private val webSocket: WebSocket) : app.capture.PcmListener {
    override fun onData(data: ByteArray, size: Int) {
        // app.session.RecordSession is a different class from this file's RecordSession; once
        // another record is current, chunks for the old one are dropped.
        if (session.subtitle === app.session.RecordSession.current) {
            webSocket.send(okio.ByteString.of(data, 0, size))
        }
    }
}

/** A translation request for one recognised sentence (TranslateRequest's data). */
class TranslateData(@JvmField val sentenceIndex: String?, @JvmField val from: String, @JvmField val to: String)

/** {"data": {...}, "action": "TRANSLATE", "index": "n"}: asks for the translation of sentence n. */
class TranslateRequest(@JvmField val data: TranslateData, @JvmField val action: String, @JvmField val index: String)
