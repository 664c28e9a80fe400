/*
 * Drives one recognition WebSocket through its lifecycle and writes what it receives into the
 * session's subtitle. Each callback compares its socket with RecordState.currentSocket: a socket
 * that is no longer current is closed through the session, and only the current one changes
 * RecordState.state. A "started" message schedules one task on a new session executor and one on a
 * listener executor. Closing, close and failure callbacks shut the session's executor, and close
 * and failure also shut the listener's. Recognition messages append sentences and, when final,
 * send a translation request whose answer onTranslation applies. Failures and server errors go to
 * RecordReporter, which picks the event from the connected and started flags.
 */
package recording;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.sentence.SentenceEntity;
import app.sentence.Subtitle;

import app.audio.Recorder;


import app.language.LanguageItem;
import app.language.LanguageManager;

import com.cydetro.record.audio.dao.AudioDatabase;
import com.cydetro.record.websocket.ExceptionWrapper;
import com.cydetro.record.websocket.ZhiyunError;
import com.cydetro.record.websocket.ZhiyunSuccess;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import protocol.RecognitionResponse;


import okhttp3.internal.Util;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

public final class RecordWebSocketListener extends WebSocketListener {
    /**
     * Overwritten by every parsed message, including TRANSLATE answers, and reused when onFailure
     * reports an interruption.
     */
    public String requestId;

    /**
     * session may be null. In that case the callbacks only report and manage the listener's own
     * executor.
     */
    public RecordWebSocketListener(SessionHolder session, long clickTime, String threadName) {
        this.session = session;
        this.clickTime = clickTime;
        this.threadName = threadName;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        SessionHolder sessionHolder = this.session;
        if (sessionHolder != null) {
            // The cast requires the session to be a RecordSession; any other SessionHolder throws
            // ClassCastException here.
            RecordSession audioSession = (RecordSession) sessionHolder;
            ScheduledThreadPoolExecutor executor = audioSession.heartbeatExecutor;
            if (executor != null) {
                executor.shutdown();
            }
            // Only the current socket resets the shared state, so a late close from a replaced
            // socket can't push a newer connection back to NORMAL.
            if (Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                RecordState.currentSocket = null;
                RecordState.state.postValue(ConnectionState.NORMAL);
            }
        }
        // Unlike onClosing, onClosed also stops the listener's own executor.
        ScheduledThreadPoolExecutor listenerExecutor = this.heartbeatExecutor;
        if (listenerExecutor != null) {
            listenerExecutor.shutdown();
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        SessionHolder sessionHolder = this.session;
        if (sessionHolder != null) {
            RecordSession audioSession = (RecordSession) sessionHolder;
            ScheduledThreadPoolExecutor executor = audioSession.heartbeatExecutor;
            if (executor != null) {
                executor.shutdown();
            }
            if (Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                RecordState.currentSocket = null;
                RecordState.state.postValue(ConnectionState.NORMAL);
            }
        }
        // Answering with 1000, the WebSocket normal-closure code, completes the close handshake.
        // OkHttp then calls onClosed, which stops the listener executor.
        webSocket.close(1000, "receive closing from server");
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        SessionHolder sessionHolder = this.session;
        if (sessionHolder != null) {
            RecordSession audioSession = (RecordSession) sessionHolder;
            ScheduledThreadPoolExecutor executor = audioSession.heartbeatExecutor;
            if (executor != null) {
                executor.shutdown();
            }
            // currentSocket is cleared whenever this socket was current, but a state is posted
            // only while the session's subtitle is still the one being recorded.
            if (Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                RecordState.currentSocket = null;
                // The mapping is: UnknownHostException gives NO_NETWORK, SSLException or
                // ConnectException gives SSL_ERROR, and anything else gives OTHER_ERROR.
                if (t instanceof UnknownHostException) {
                    ConnectionState state = ConnectionState.NO_NETWORK;
                    Subtitle current = app.session.RecordSession.current;
                    if (Intrinsics.areEqual(audioSession.subtitle, current)) {
                        RecordState.state.postValue(state);
                    }
                } else if (t instanceof SSLException || (t instanceof ConnectException)) {
                    ConnectionState state = ConnectionState.SSL_ERROR;
                    Subtitle current = app.session.RecordSession.current;
                    if (Intrinsics.areEqual(audioSession.subtitle, current)) {
                        RecordState.state.postValue(state);
                    }
                } else {
                    ConnectionState state = ConnectionState.OTHER_ERROR;
                    Subtitle current = app.session.RecordSession.current;
                    if (Intrinsics.areEqual(audioSession.subtitle, current)) {
                        RecordState.state.postValue(state);
                    }
                }
            }
        }
        // connected is set only by onOpen. A failure before the handshake is reported as a
        // connection failure with the raw throwable. A failure after it is reported as an
        // interruption, wrapped with the last request id and message time.
        if (!this.connected) {
            RecordReporter.reportWithRetry("record_connection_failure", "ws_connect", this.clickTime, t);
        } else {
            String requestId = this.requestId;
            Long lastMessageTime = this.lastMessageTime;
            Long recordTimestamp = app.session.RecordSession.lastActionTime;
            RecordReporter.reportWithRetry("record_connection_interrupt", "ws_close", this.clickTime, new ExceptionWrapper(t, requestId, lastMessageTime, recordTimestamp));
        }
        // Runs whether or not a session exists; the listener executor may still be null if no
        // started message arrived.
        ScheduledThreadPoolExecutor listenerExecutor = this.heartbeatExecutor;
        if (listenerExecutor != null) {
            listenerExecutor.shutdown();
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String data) {
        // Every message is parsed first. A body Gson can't parse throws here before any field
        // changes.
        RecognitionResponse responseBean = (RecognitionResponse) new Gson().fromJson(data, RecognitionResponse.class);
        this.requestId = responseBean.getRequestId();
        String action = responseBean.getAction();
        // TRANSLATE answers are handled separately and end here. A message without an action
        // throws NullPointerException at this equals call.
        if (action.equals("TRANSLATE")) {
            onTranslation(responseBean);
            return;
        }
        // Each case re-checks with equals because distinct strings can share a hash code. Unknown
        // actions change nothing beyond requestId.
        switch (action.hashCode()) {
            case -1897185151:
                if (action.equals("started")) {
                    // Once set, later error messages are reported as interruptions instead of auth
                    // failures.
                    this.started = true;
                    String startedRequestId = responseBean.getRequestId();
                    // the trailing 6 marks the defaulted constructor parameters
                    RecordReporter.reportEvent("record_auth_success", "ws_auth", this.clickTime, new ZhiyunSuccess(startedRequestId, null, null, 6, null));
                    SessionHolder sessionHolder = this.session;
                    if (sessionHolder != null) {
                        String requestId = responseBean.getRequestId();
                        RecordSession audioSession = (RecordSession) sessionHolder;
                        // The session executor's single thread is named after the request id.
                        ThreadFactory threadFactory = Util.threadFactory(requestId, false);
                        ScheduledThreadPoolExecutor sessionExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
                        audioSession.heartbeatExecutor = sessionExecutor;
                        SessionScheduledTask sessionTask = new SessionScheduledTask(audioSession, webSocket);
                        // The session task runs once, 5 s after start; schedule does not repeat it
                        // by itself.
                        sessionExecutor.schedule(sessionTask, 5000L, TimeUnit.MILLISECONDS);
                        // The recorder duration at start is truncated to int and later passed to
                        // toSentence for every recognition sentence on this connection.
                        audioSession.timeOffset = (int) Recorder.engine.duration;
                        Subtitle subtitle = audioSession.subtitle;
                        if (subtitle != null) {
                            if (subtitle.names == null) {
                                subtitle.names = new ArrayList();
                            }
                            List<String> names = subtitle.names;
                            // remember each request id once, skipping a repeat of the last one
                            if (!Intrinsics.areEqual(requestId, names != null ? (String) CollectionsKt.lastOrNull(names) : null)) {
                                List requestIds = subtitle.names;
                                // A list that isn't mutable is left unchanged rather than
                                // replaced, so the id is then not recorded.
                                if (!TypeIntrinsics.isMutableList(requestIds)) {
                                    requestIds = null;
                                }
                                if (requestIds != null) {
                                    requestIds.add(requestId);
                                }
                            }
                        }
                        // A socket replaced while connecting is closed through the session. Only
                        // the current socket posts CONNECTED and installs a SessionSocketCallback
                        // on Recorder.
                        if (!Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                            audioSession.closeReplacedSocket(webSocket);
                        } else {
                            RecordState.state.postValue(ConnectionState.CONNECTED);
                            Recorder.callback = new SessionSocketCallback(audioSession, webSocket);
                        }
                    }
                    String threadName = this.threadName;
                    ThreadFactory listenerThreadFactory = Util.threadFactory(threadName, false);
                    // The listener executor runs on a thread named threadName and is created even
                    // when there is no session. It is replaced on every started message and shut
                    // down by onClosed or onFailure.
                    ScheduledThreadPoolExecutor listenerExecutor = new ScheduledThreadPoolExecutor(1, listenerThreadFactory);
                    this.heartbeatExecutor = listenerExecutor;
                    ListenerScheduledTask listenerTask = new ListenerScheduledTask(this, webSocket);
                    // The listener task runs once, 100 s after start.
                    listenerExecutor.schedule(listenerTask, 100000L, TimeUnit.MILLISECONDS);
                    break;
                }
                break;
            case 96784904:
                if (action.equals("error")) {
                    if (this.session != null) {
                        String code = responseBean.getCode();
                        SessionHolder sessionHolder = this.session;
                        Subtitle current = app.session.RecordSession.current;
                        if (Intrinsics.areEqual(((RecordSession) sessionHolder).subtitle, current)) {
                            // Code "206" posts INVALID_TIME and every other code the generic
                            // server-error state, but only while this session's subtitle is
                            // current.
                            if (Intrinsics.areEqual(code, "206")) {
                                RecordState.state.postValue(ConnectionState.INVALID_TIME);
                            } else {
                                RecordState.state.postValue(ConnectionState.ZHIYUN_ERROR);
                            }
                        }
                    }
                    String errorCode = responseBean.getCode();
                    String errorRequestId = responseBean.getRequestId();
                    Long lastMessageTime = this.lastMessageTime;
                    String closeCode = responseBean.getCloseCode();
                    Long recordTimestamp = app.session.RecordSession.lastActionTime;
                    ZhiyunError zhiyunError = new ZhiyunError(errorCode, errorRequestId, lastMessageTime, closeCode, recordTimestamp);
                    // started picks the event: before a started message it is an auth failure,
                    // after it an interruption. Error messages leave lastMessageTime unchanged.
                    if (!this.started) {
                        RecordReporter.reportWithRetry("record_auth_failed", "ws_auth", this.clickTime, zhiyunError);
                        break;
                    } else {
                        RecordReporter.reportWithRetry("record_connection_interrupt", "ws_close", this.clickTime, zhiyunError);
                        break;
                    }
                }
                break;
            case 440369079:
                if (action.equals("recognition")) {
                    if (this.session != null) {
                        RecordSession audioSession = (RecordSession) this.session;
                        // A replaced socket is closed, yet its message is still applied to the
                        // session below.
                        if (!Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                            audioSession.closeReplacedSocket(webSocket);
                        }
                        SentenceEntity recognitionSentence = responseBean.toSentence(audioSession.timeOffset);
                        Subtitle subtitle = audioSession.subtitle;
                        if (subtitle != null && recognitionSentence != null) {
                            // Type-1 sentences are kept out of lines. Any other type appends its
                            // text, and a null sentence is stored as an empty string.
                            if (recognitionSentence.type != 1) {
                                String sentenceText = recognitionSentence.getSentence();
                                if (sentenceText == null) {
                                    sentenceText = "";
                                }
                                if (subtitle.lines == null) {
                                    subtitle.lines = new ArrayList();
                                }
                                List<String> lines = subtitle.lines;
                                if (!TypeIntrinsics.isMutableList(lines)) {
                                    lines = null;
                                }
                                if (lines != null) {
                                    lines.add(sentenceText);
                                }
                            }
                            // For example, sentences [A, B(type 1)] followed by a new C become [A,
                            // C]. If B had any other type, the result is [A, B, C].
                            List<SentenceEntity> sentences = subtitle.sentences;
                            if (!TypeIntrinsics.isMutableList(sentences)) {
                                sentences = null;
                            }
                            List allSentences = subtitle.sentences;
                            SentenceEntity sentenceToRemove = allSentences != null ? (SentenceEntity) CollectionsKt.lastOrNull(allSentences) : null;
                            // a trailing sentence of type 1 is replaced by the new one
                            if (sentenceToRemove != null && sentenceToRemove.type == 1) {
                                if (sentences != null) {
                                    if (sentences.isEmpty()) {
                                        throw new NoSuchElementException("List is empty.");
                                    }
                                    sentences.remove(CollectionsKt.getLastIndex(sentences));
                                }
                                if (sentences != null) {
                                    sentences.add(recognitionSentence);
                                }
                            } else if (sentences != null) {
                                sentences.add(recognitionSentence);
                            }
                        }
                        // Only final results trigger a translation request and a save; interim
                        // ones just update the list.
                        if (responseBean.isFinal()) {
                            int count = 0;
                            if (subtitle != null) {
                                List sentences = subtitle.sentences;
                                count = sentences != null ? sentences.size() : 0;
                            }
                            // lastRow is the index of the newest sentence; three sentences send
                            // "2". With no subtitle, count stays 0 and "-1" is sent. onTranslation
                            // writes an answer to the row its index names, so this number ties the
                            // translation to the sentence.
                            int lastRow = count - 1;
                            // The request goes out on RecordState.sendSocket, not on the socket
                            // this message came from. With no send socket the translation is
                            // skipped, but the save below still happens.
                            WebSocket sendSocket = RecordState.sendSocket;
                            if (sendSocket != null) {
                                String sentenceIndex = responseBean.getSentenceIndex();
                                LanguageItem languageItem = LanguageManager.selected;
                                String langId = LanguageItem.normalizeLanguageCode(languageItem.languageId);
                                if (Intrinsics.areEqual(langId, "")) {
                                    langId = "";
                                }
                                LanguageItem target = LanguageManager.translateLanguage;
                                String targetLang = target != null ? target.languageId : null;
                                // With no translation language selected, the target is sent as an
                                // empty string.
                                if (targetLang == null) {
                                    targetLang = "";
                                }
                                TranslateData translateData = new TranslateData(sentenceIndex, langId, targetLang);
                                String indexString = String.valueOf(lastRow);
                                TranslateRequest request = new TranslateRequest(translateData, "TRANSLATE", indexString);
                                Gson gson = new Gson();
                                String json = gson.toJson(request);
                                sendSocket.send(json);
                            }
                            long duration = Recorder.engine.duration;
                            // A zero duration leaves the stored duration untouched.
                            if (duration != 0 && subtitle != null) {
                                subtitle.duration = duration;
                            }
                            // Saved on every final result, so the stored record grows as each
                            // sentence completes.
                            AudioDatabase.INSTANCE.audioDao().save(subtitle);
                        }
                        Subtitle current = app.session.RecordSession.current;
                        // Observers receive the list only when this session's subtitle is the one
                        // currently recorded.
                        if (Intrinsics.areEqual(subtitle, current)) {
                            RecordState.sentenceList.postValue(current != null ? current.sentences : null);
                        }
                    }
                    // Runs even without a session. Any recognition message whose code isn't "0" is
                    // reported as a close event under the success state.
                    if (!Intrinsics.areEqual(responseBean.getCode(), "0")) {
                        String closeRequestId = responseBean.getRequestId();
                        Long lastMessageTime = this.lastMessageTime;
                        Long recordTimestamp = app.session.RecordSession.lastActionTime;
                        RecordReporter.reportEvent("record_connection_close", "ws_close", this.clickTime, new ZhiyunSuccess(closeRequestId, lastMessageTime, recordTimestamp));
                    }
                    // Stamped after each recognition message; error and interruption reports read
                    // it.
                    this.lastMessageTime = System.currentTimeMillis();
                    break;
                }
                break;
        }
    }

    /**
     * A TRANSLATE answer: the translation lands on the running record's sentence at the row the
     * request named, and that row is shown again (RecordState.changedSentenceRow). The record is saved
     * with it by the next final sentence and at the stop (SaveRecordingJob).
     */
    private void onTranslation(RecognitionResponse response) {
        SessionHolder sessionHolder = this.session;
        // With no session, the answer goes to the current record.
        Subtitle record = sessionHolder != null ? ((RecordSession) sessionHolder).subtitle : app.session.RecordSession.current;
        List<SentenceEntity> sentences = record != null ? record.sentences : null;
        int row = response.getIndex();
        // An answer whose row lies outside 0..size-1, or that has no text, is dropped but still
        // updates lastMessageTime below.
        if (sentences != null && row >= 0 && row < sentences.size() && response.getText() != null) {
            sentences.get(row).setTranslation(response.getText());
            // Compared by reference, so only the very record object being recorded triggers a
            // redraw.
            if (record == app.session.RecordSession.current) {
                RecordState.changedSentenceRow.postValue(row);
            }
        }
        this.lastMessageTime = System.currentTimeMillis();
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        // Never reset here, so every later failure on this listener is reported as an interruption
        // rather than a connection failure.
        this.connected = true;
        // With a null throwable, the report's fields carry the message "null".
        RecordReporter.reportEvent("record_connection_success", "ws_connect", this.clickTime, null);
        SessionHolder sessionHolder = this.session;
        if (sessionHolder != null) {
            RecordSession audioSession = (RecordSession) sessionHolder;
            // A socket that was replaced before it opened is closed through the session.
            if (Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                return;
            }
            audioSession.closeReplacedSocket(webSocket);
        }
    }

    /**
     * May be null; every session branch casts it to RecordSession.
     */
    public final SessionHolder session;
    /**
     * Origin time for every elapsed-millisecond value this listener reports.
     */
    public final long clickTime;
    public final String threadName;
    /**
     * The listener's own executor, separate from the session's heartbeatExecutor of the same name.
     */
    public ScheduledThreadPoolExecutor heartbeatExecutor;
    /**
     * Set by the first started message and never cleared here.
     */
    public boolean started;
    public boolean connected;
    /**
     * Epoch milliseconds of the last recognition or translation message; it stays 0 until one
     * arrives.
     */
    public long lastMessageTime;
}
