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
    public String requestId;

    public RecordWebSocketListener(SessionHolder session, long clickTime, String threadName) {
        this.session = session;
        this.clickTime = clickTime;
        this.threadName = threadName;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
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
        ScheduledThreadPoolExecutor executor2 = this.heartbeatExecutor;
        if (executor2 != null) {
            executor2.shutdown();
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
            if (Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                RecordState.currentSocket = null;
                if (t instanceof UnknownHostException) {
                    ConnectionState value = ConnectionState.NO_NETWORK;
                    Subtitle subtitleWord = app.session.RecordSession.current;
                    if (Intrinsics.areEqual(audioSession.subtitle, subtitleWord)) {
                        RecordState.state.postValue(value);
                    }
                } else if (t instanceof SSLException || (t instanceof ConnectException)) {
                    ConnectionState value2 = ConnectionState.SSL_ERROR;
                    Subtitle subtitleWord2 = app.session.RecordSession.current;
                    if (Intrinsics.areEqual(audioSession.subtitle, subtitleWord2)) {
                        RecordState.state.postValue(value2);
                    }
                } else {
                    ConnectionState value3 = ConnectionState.OTHER_ERROR;
                    Subtitle subtitleWord3 = app.session.RecordSession.current;
                    if (Intrinsics.areEqual(audioSession.subtitle, subtitleWord3)) {
                        RecordState.state.postValue(value3);
                    }
                }
            }
        }
        if (!this.connected) {
            RecordReporter.reportWithRetry("record_connection_failure", "ws_connect", this.clickTime, t);
        } else {
            String str = this.requestId;
            Long lLastMessageTime = this.lastMessageTime;
            Long recordTimestamp = app.session.RecordSession.lastActionTime;
            RecordReporter.reportWithRetry("record_connection_interrupt", "ws_close", this.clickTime, new ExceptionWrapper(t, str, lLastMessageTime, recordTimestamp));
        }
        ScheduledThreadPoolExecutor executor2 = this.heartbeatExecutor;
        if (executor2 != null) {
            executor2.shutdown();
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String data) {
        RecognitionResponse responseBean = (RecognitionResponse) new Gson().fromJson(data, RecognitionResponse.class);
        this.requestId = responseBean.getRequestId();
        String action = responseBean.getAction();
        if (action.equals("TRANSLATE")) {
            onTranslation(responseBean);
            return;
        }
        switch (action.hashCode()) {
            case -1897185151:
                if (action.equals("started")) {
                    this.started = true;
                    String startedRequestId = responseBean.getRequestId();
                    // the trailing 6 marks the defaulted constructor parameters
                    RecordReporter.reportEvent("record_auth_success", "ws_auth", this.clickTime, new ZhiyunSuccess(startedRequestId, null, null, 6, null));
                    SessionHolder sessionHolder = this.session;
                    if (sessionHolder != null) {
                        String requestId = responseBean.getRequestId();
                        RecordSession audioSession = (RecordSession) sessionHolder;
                        ThreadFactory threadFactory = Util.threadFactory(requestId, false);
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
                        audioSession.heartbeatExecutor = scheduledThreadPoolExecutor;
                        SessionScheduledTask sessionTask = new SessionScheduledTask(audioSession, webSocket);
                        scheduledThreadPoolExecutor.schedule(sessionTask, 5000L, TimeUnit.MILLISECONDS);
                        audioSession.sentenceIndex = (int) Recorder.engine.duration;
                        Subtitle subtitle = audioSession.subtitle;
                        if (subtitle != null) {
                            if (subtitle.names == null) {
                                subtitle.names = new ArrayList();
                            }
                            List<String> names = subtitle.names;
                            // remember each request id once, skipping a repeat of the last one
                            if (!Intrinsics.areEqual(requestId, names != null ? (String) CollectionsKt.lastOrNull(names) : null)) {
                                List requestIds = subtitle.names;
                                if (!TypeIntrinsics.isMutableList(requestIds)) {
                                    requestIds = null;
                                }
                                if (requestIds != null) {
                                    requestIds.add(requestId);
                                }
                            }
                        }
                        if (!Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                            audioSession.attachSocket(webSocket);
                        } else {
                            RecordState.state.postValue(ConnectionState.CONNECTED);
                            Recorder.callback = new SessionSocketCallback(audioSession, webSocket);
                        }
                    }
                    String str = this.threadName;
                    ThreadFactory listenerThreadFactory = Util.threadFactory(str, false);
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor2 = new ScheduledThreadPoolExecutor(1, listenerThreadFactory);
                    this.heartbeatExecutor = scheduledThreadPoolExecutor2;
                    ListenerScheduledTask listenerTask = new ListenerScheduledTask(this, webSocket);
                    scheduledThreadPoolExecutor2.schedule(listenerTask, 100000L, TimeUnit.MILLISECONDS);
                    break;
                }
                break;
            case 96784904:
                if (action.equals("error")) {
                    if (this.session != null) {
                        String code = responseBean.getCode();
                        SessionHolder sessionHolder2 = this.session;
                        Subtitle subtitleWord = app.session.RecordSession.current;
                        if (Intrinsics.areEqual(((RecordSession) sessionHolder2).subtitle, subtitleWord)) {
                            if (Intrinsics.areEqual(code, "206")) {
                                RecordState.state.postValue(ConnectionState.INVALID_TIME);
                            } else {
                                RecordState.state.postValue(ConnectionState.ZHIYUN_ERROR);
                            }
                        }
                    }
                    String errorCode = responseBean.getCode();
                    String errorRequestId = responseBean.getRequestId();
                    Long lLastMessageTime = this.lastMessageTime;
                    String closeCode = responseBean.getCloseCode();
                    Long recordTimestamp = app.session.RecordSession.lastActionTime;
                    ZhiyunError zhiyunError = new ZhiyunError(errorCode, errorRequestId, lLastMessageTime, closeCode, recordTimestamp);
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
                        RecordSession audioSession2 = (RecordSession) this.session;
                        if (!Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                            audioSession2.attachSocket(webSocket);
                        }
                        SentenceEntity recognitionSentence = responseBean.toSentence(audioSession2.sentenceIndex);
                        Subtitle subtitle2 = audioSession2.subtitle;
                        if (subtitle2 != null && recognitionSentence != null) {
                            if (recognitionSentence.type != 1) {
                                String sentenceText = recognitionSentence.getSentence();
                                if (sentenceText == null) {
                                    sentenceText = "";
                                }
                                if (subtitle2.lines == null) {
                                    subtitle2.lines = new ArrayList();
                                }
                                List<String> lines = subtitle2.lines;
                                if (!TypeIntrinsics.isMutableList(lines)) {
                                    lines = null;
                                }
                                if (lines != null) {
                                    lines.add(sentenceText);
                                }
                            }
                            List<SentenceEntity> sentences = subtitle2.sentences;
                            if (!TypeIntrinsics.isMutableList(sentences)) {
                                sentences = null;
                            }
                            List allSentences = subtitle2.sentences;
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
                        if (responseBean.isFinal()) {
                            int count = 0;
                            if (subtitle2 != null) {
                                List sentences2 = subtitle2.sentences;
                                count = sentences2 != null ? sentences2.size() : 0;
                            }
                            int i = count - 1;
                            WebSocket webSocket2 = RecordState.sendSocket;
                            if (webSocket2 != null) {
                                String sentenceIndex = responseBean.getSentenceIndex();
                                LanguageItem languageItem = LanguageManager.selected;
                                String langId = LanguageItem.normalizeLanguageCode(languageItem.languageId);
                                if (Intrinsics.areEqual(langId, "")) {
                                    langId = "";
                                }
                                LanguageItem target = LanguageManager.translateLanguage;
                                String targetLang = target != null ? target.languageId : null;
                                if (targetLang == null) {
                                    targetLang = "";
                                }
                                TranslateData translateData = new TranslateData(sentenceIndex, langId, targetLang);
                                String indexString = String.valueOf(i);
                                TranslateRequest request = new TranslateRequest(translateData, "TRANSLATE", indexString);
                                Gson gson = new Gson();
                                String json = gson.toJson(request);
                                webSocket2.send(json);
                            }
                            long duration = Recorder.engine.duration;
                            if (duration != 0 && subtitle2 != null) {
                                subtitle2.duration = duration;
                            }
                            AudioDatabase.INSTANCE.audioDao().save(subtitle2);
                        }
                        Subtitle subtitleWord2 = app.session.RecordSession.current;
                        if (Intrinsics.areEqual(subtitle2, subtitleWord2)) {
                            RecordState.sentenceList.postValue(subtitleWord2 != null ? subtitleWord2.sentences : null);
                        }
                    }
                    if (!Intrinsics.areEqual(responseBean.getCode(), "0")) {
                        String closeRequestId = responseBean.getRequestId();
                        Long lLastMessageTime2 = this.lastMessageTime;
                        Long recordTimestamp2 = app.session.RecordSession.lastActionTime;
                        RecordReporter.reportEvent("record_connection_close", "ws_close", this.clickTime, new ZhiyunSuccess(closeRequestId, lLastMessageTime2, recordTimestamp2));
                    }
                    this.lastMessageTime = System.currentTimeMillis();
                    break;
                }
                break;
        }
    }

    /**
     * A TRANSLATE answer: the translation lands on the running record's sentence at the row the
     * request named, and that row is shown again (RecordState.recordCountLive). The record is saved
     * with it by the next final sentence and at the stop (SaveRecordingJob).
     */
    private void onTranslation(RecognitionResponse response) {
        SessionHolder sessionHolder = this.session;
        Subtitle record = sessionHolder != null ? ((RecordSession) sessionHolder).subtitle : app.session.RecordSession.current;
        List<SentenceEntity> sentences = record != null ? record.sentences : null;
        int row = response.getIndex();
        if (sentences != null && row >= 0 && row < sentences.size() && response.getText() != null) {
            sentences.get(row).setTranslation(response.getText());
            if (record == app.session.RecordSession.current) {
                RecordState.recordCountLive.postValue(row);
            }
        }
        this.lastMessageTime = System.currentTimeMillis();
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        this.connected = true;
        RecordReporter.reportEvent("record_connection_success", "ws_connect", this.clickTime, null);
        SessionHolder sessionHolder = this.session;
        if (sessionHolder != null) {
            RecordSession audioSession = (RecordSession) sessionHolder;
            if (Intrinsics.areEqual(webSocket, RecordState.currentSocket)) {
                return;
            }
            audioSession.attachSocket(webSocket);
        }
    }

    public final SessionHolder session;
    public final long clickTime;
    public final String threadName;
    public ScheduledThreadPoolExecutor heartbeatExecutor;
    public boolean started;
    public boolean connected;
    public long lastMessageTime;
}
