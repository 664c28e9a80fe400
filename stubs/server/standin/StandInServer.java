package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Stand-in for the app's outside servers, which cannot be reached here: the vip/payment, web, open (audio
 * transcription) and sms servers behind ApiClients' placeholder hosts, and the speech-recognition websocket.
 * One MockWebServer on this machine answers every endpoint of the app's Api interfaces from what it receives
 * and keeps its state (VIP users by device, Alipay orders, offer codes, human-transcription orders, sms codes,
 * transcription tasks). Recognition is plain: the audio is cut into voiced stretches by energy (VoicedStretches)
 * and each stretch becomes one sentence with its begin and end times. It cannot translate: a TRANSLATE request
 * on a speech socket is answered with the sentence it names marked with the target language (SpeechSession).
 * start() points the app at it through the JVM properties record.server and record.speech.
 */
public final class StandInServer {
    private static StandInServer instance;
    private static int port;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Random random = new Random();

    /** Devices (imei) with VIP, and until when (ms). */
    public final Map<String, Long> vipUntil = new HashMap<>();
    /** Offer codes not yet redeemed: each gives VIP for a year once. */
    public final Set<String> offerCodes = new HashSet<>();
    /** Alipay orders by out_trade_no: 0 unpaid, 1 paid. */
    public final Map<String, Integer> alipayOrders = new LinkedHashMap<>();
    /** Play purchase tokens the store confirmed (no Play store here: a test adds them). */
    public final Set<String> playTokens = new HashSet<>();
    /** The human-transcription orders created, as their JSON bodies. */
    public final List<String> humanOrders = new ArrayList<>();
    /** The speech logs received. */
    public final List<Map<String, String>> asrLogs = new ArrayList<>();
    /** The last sms code sent to each phone; phones that verified a code. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Set<String> phones = new HashSet<>();
    private final Map<String, Task> tasks = new HashMap<>();

    private static final class Task {
        final Map<Integer, byte[]> slices = new HashMap<>();
        String lang;
        List<VoicedStretches.Stretch> result;
    }

    /** Starts the server once per JVM (after stop() it answers again) and points the app at it. */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            instance = new StandInServer();
            instance.server.setDispatcher(instance.dispatcher);
            instance.server.start();
            port = instance.server.getPort();
        }
        instance.down = false;
        String base = "http://127.0.0.1:" + port;
        System.setProperty("record.server", base + "/");
        System.setProperty("record.speech", "ws://127.0.0.1:" + port + "/asr");
        return instance;
    }

    private volatile boolean down;

    /**
     * The servers are down: every request is read and then its connection dropped with no answer, until start()
     * is called again (MockWebServer takes DISCONNECT_AT_START from a dispatcher too late, and answers it).
     */
    public void stop() {
        down = true;
    }

    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if (down) return new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST);
            String path = request.getPath();
            if (path.startsWith("/asr")) return new MockResponse().withWebSocketUpgrade(new SpeechSession());
            try {
                return answer(request, path.contains("?") ? path.substring(0, path.indexOf('?')) : path);
            } catch (RuntimeException e) {
                return json(500, -1, e.toString(), null);
            }
        }
    };

    private synchronized MockResponse answer(RecordedRequest request, String path) {
        Map<String, String> q = query(request.getPath());
        String type = request.getHeader("Content-Type");
        Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? parse(request.getBody().readUtf8()) : new HashMap<>();
        String imei = form.containsKey("imei") ? form.get("imei") : q.get("imei");
        switch (path) {
            case "/api/time/now": {
                Map<String, Object> data = new HashMap<>();
                data.put("time", System.currentTimeMillis());
                return ok(data);
            }
            case "/api/pay/thirdparty-payment-user-status": {
                Long until = vipUntil.get(imei);
                Map<String, Object> data = new HashMap<>();
                boolean vip = until != null && until > System.currentTimeMillis();
                data.put("vipStatus", vip ? "VIP" : "NORMAL");
                data.put("expireAt", vip ? until : 0L);
                return ok(data);
            }
            case "/api/pay/thirdparty-offer-code/redeem": {
                if (!offerCodes.remove(form.get("offerCode"))) return json(200, 1, "invalid offer code", null);
                vipUntil.put(imei, System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
                return ok(null);
            }
            case "/api/pay/alipay/checkout": {
                String tradeNo = "T" + UUID.randomUUID().toString().replace("-", "");
                alipayOrders.put(tradeNo, 0);
                orderDevices.put(tradeNo, imei);
                Map<String, Object> data = new HashMap<>();
                data.put("orderStatus", "CREATED");
                // The order string is unsigned and carries only out_trade_no and product_id, while
                // an Alipay app order string is signed and carries app_id and biz_content; the
                // PayTask stub never reads it.
                data.put("orderStr", "out_trade_no=" + tradeNo + "&product_id=" + form.get("productId"));
                return ok(data);
            }
            case "/api/pay/alipay/order-status": {
                Integer status = alipayOrders.get(form.get("outTradeNo"));
                if (status == null) return json(200, 1, "no such order", null);
                return ok(status);
            }
            case "/api/pay/alipay/user-agreement-sign": {
                Map<String, Object> data = new HashMap<>();
                data.put("signParam", "product_id=" + form.get("productId") + "&device=" + imei);
                return ok(data);
            }
            case "/api/pay/alipay/migrate-agreement-by-device":
            case "/api/pay/thirdparty-payment-user/bind-device":
                return ok(null);
            case "/intervip/api/verify/google-play": {
                Map<String, Object> data = new HashMap<>();
                boolean paid = playTokens.contains(form.get("token"));
                data.put("paymentState", paid ? 1 : -1);
                data.put("autoRenewStatus", paid ? "STATUS_ON" : "STATUS_OFF");
                if (!paid) return json(200, 1002, "purchase not found", data);
                vipUntil.put(imei, System.currentTimeMillis() + 31L * 24 * 3600 * 1000);
                return ok(data);
            }
            case "/intervip/api/user/email-event-info":
                return ok(null);
            case "/interasr/api/log":
                asrLogs.add(form);
                return ok(null);
            case "/interds/summarize":
                return ok(summary(form.get("texts[]")));
            case "/intertranscribe/api/human/price-estimate":
                return ok(priceEstimate(Long.parseLong(q.get("duration"))));
            case "/intertranscribe/api/human/create-order": {
                String body = request.getBody().readUtf8();
                humanOrders.add(body);
                Map<String, Object> data = new HashMap<>();
                data.put("orderId", humanOrders.size());
                return ok(data);
            }
            case "/intersms/api/phone/validate": {
                Map<String, Object> data = new HashMap<>();
                data.put("exist", phones.contains(q.get("phone")));
                return ok(data);
            }
            case "/intersms/api/phone/obtain-verify-sms": {
                // Unlike an sms service, no text message leaves this machine: the code is kept
                // only in smsCodes, where a test reads it to verify.
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(form.get("phone"), code);
                Map<String, Object> timer = new HashMap<>();
                timer.put("remainingMillis", 60000L);
                timer.put("serverTime", System.currentTimeMillis());
                Map<String, Object> data = new HashMap<>();
                data.put("timer", timer);
                return ok(data);
            }
            case "/intersms/api/phone/verify-code": {
                boolean valid = form.get("code") != null && form.get("code").equals(smsCodes.get(form.get("phone")));
                if (valid) phones.add(form.get("phone"));
                Map<String, Object> data = new HashMap<>();
                data.put("valid", valid);
                return ok(data);
            }
            case "/api/audio/prepare": {
                String taskId = UUID.randomUUID().toString();
                Task task = new Task();
                task.lang = form.get("langType");
                tasks.put(taskId, task);
                return ok(taskId);
            }
            case "/api/audio/upload": {
                Map<String, byte[]> parts = multipart(request);
                Task task = tasks.get(new String(parts.get("q"), StandardCharsets.UTF_8));
                if (task == null) return json(200, 1, "no such task", null);
                task.slices.put(Integer.parseInt(new String(parts.get("sliceId"), StandardCharsets.UTF_8)), parts.get("file"));
                return ok("uploaded");
            }
            case "/api/audio/merge": {
                Task task = tasks.get(form.get("q"));
                if (task == null) return json(200, 1, "no such task", null);
                java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
                for (int i = 1; task.slices.containsKey(i); i++) all.write(task.slices.get(i), 0, task.slices.get(i).length);
                task.result = VoicedStretches.ofWav(all.toByteArray());
                return ok("merged");
            }
            case "/api/audio/get_progress":
            case "/api/audio/get_result": {
                Task task = tasks.get(form.get("q"));
                if (task == null) return json(200, 1, "no such task", null);
                List<Map<String, Object>> results = new ArrayList<>();
                if (path.endsWith("get_progress")) {
                    Map<String, Object> progress = new HashMap<>();
                    progress.put("taskId", form.get("q"));
                    progress.put("status", task.result == null ? 0 : 1);
                    results.add(progress);
                } else if (task.result != null) {
                    for (int i = 0; i < task.result.size(); i++) {
                        VoicedStretches.Stretch s = task.result.get(i);
                        Map<String, Object> r = new HashMap<>();
                        r.put("sentence", s.text(i + 1));
                        r.put("vad_id", i);
                        r.put("partial", false);
                        r.put("status", 1);
                        r.put("taskId", form.get("q"));
                        // Each sentence comes as one word spanning its whole stretch, while a
                        // recognizer gives an entry and times for every word.
                        r.put("word_timestamps", Arrays.asList(s.beginMs));
                        r.put("word_timestamps_eds", Arrays.asList(s.endMs));
                        r.put("words", Arrays.asList(s.text(i + 1)));
                        results.add(r);
                    }
                }
                return ok(results);
            }
            default:
                return json(404, 404, "no endpoint " + path, null);
        }
    }

    private final Map<String, String> orderDevices = new HashMap<>();

    /** Marks an Alipay order paid, as Alipay's notice to the payment server would; its device becomes VIP. */
    public synchronized void payAlipayOrder(String tradeNo) {
        alipayOrders.put(tradeNo, 1);
        vipUntil.put(orderDevices.get(tradeNo), System.currentTimeMillis() + 31L * 24 * 3600 * 1000);
    }

    /**
     * The human-transcription price rule: 1.50 per started minute of audio, at least 10.00; the work takes
     * four times the audio's length, at least one hour, and the transcript is delivered then. duration is in ms,
     * as the records keep it.
     */
    public static Map<String, Object> priceEstimate(long durationMs) {
        long durationSeconds = (durationMs + 999) / 1000;
        long minutes = (durationSeconds + 59) / 60;
        long hours = Math.max(1, (durationSeconds * 4 + 3599) / 3600);
        Map<String, Object> data = new HashMap<>();
        // When the transcript is delivered (ms since the epoch): now plus the work's hours.
        data.put("time", System.currentTimeMillis() + hours * 3600 * 1000);
        data.put("unitPrice", 1.5);
        data.put("minimumPrice", 10.0);
        data.put("price", Math.max(10.0, minutes * 1.5));
        data.put("processDuration", hours + " h");
        return data;
    }

    /** The summary: the first sentence of each text sent, at most three. */
    static Map<String, Object> summary(String texts) {
        List<String> lines = new ArrayList<>();
        if (texts != null) {
            for (String text : texts.split("\n")) {
                String first = text.trim().split("(?<=[.!?])\\s+")[0];
                if (!first.isEmpty() && lines.size() < 3) lines.add(first);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("summary", lines);
        return data;
    }

    private MockResponse ok(Object data) {
        return json(200, 0, "ok", data);
    }

    private MockResponse json(int http, int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", gson.toJsonTree(data));
        return new MockResponse().setResponseCode(http).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(body));
    }

    private static Map<String, String> query(String path) {
        int at = path.indexOf('?');
        return at < 0 ? new HashMap<>() : parse(path.substring(at + 1));
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A field sent twice (the common fields and the caller's) keeps the caller's, the later one.
            out.put(name, value);
        }
        return out;
    }

    /** The parts of a multipart/form-data body by name (the file part's bytes as sent). */
    private static Map<String, byte[]> multipart(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int name = head.indexOf("name=\"");
            if (name >= 0) {
                String key = head.substring(name + 6, head.indexOf('"', name + 6));
                parts.put(key, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The final sentences the speech sockets sent, by their server-wide sentenceIndex (a TRANSLATE names one). */
    private final Map<String, String> finalSentences = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger nextSentence = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * One speech socket: answers "started", takes 16 kHz 16-bit mono PCM as binary frames, sends a partial
     * sentence each half second of a voiced stretch and a final one when it ends, and on {"end": "true"} (as
     * a binary frame, as the app sends it, or a text one) finishes the open stretch, closes and takes no more
     * audio. A TRANSLATE request ({"data": {"sentenceIndex", "from", "to"}, "action", "index"}) is answered
     * with {"action": "TRANSLATE", "index", "text"}. This stand-in cannot translate: the text is the final
     * sentence that sentenceIndex names (from any socket), marked with the target language, e.g.
     * "[es] Sentence 1: 1.2 s of voice near 440 Hz.".
     */
    private final class SpeechSession extends WebSocketListener {
        private final String requestId = UUID.randomUUID().toString();
        private final VoicedStretches stretches = new VoicedStretches(16000);
        private int index;
        private long lastPartial;
        private int sentenceId = -1;
        private boolean ended;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            JsonObject started = new JsonObject();
            started.addProperty("action", "started");
            started.addProperty("requestId", requestId);
            started.addProperty("code", "0");
            webSocket.send(started.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (ended) return;
            if (bytes.size() < 64 && bytes.size() > 0 && bytes.getByte(0) == '{' && bytes.utf8().contains("\"end\"")) {
                end(webSocket);
                return;
            }
            byte[] pcm = bytes.toByteArray();
            for (VoicedStretches.Stretch s : stretches.feed(pcm, 0, pcm.length)) send(webSocket, s, true);
            VoicedStretches.Stretch open = stretches.open();
            if (open != null && open.endMs - lastPartial >= 500) {
                lastPartial = open.endMs;
                send(webSocket, open, false);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = gson.fromJson(text, JsonObject.class);
            if (message.has("action") && "TRANSLATE".equals(message.get("action").getAsString())) {
                translate(webSocket, message);
            } else if (message.has("end") && !ended) {
                end(webSocket);
            }
        }

        /** The app closes the socket: the close is answered, as the protocol wants, so the app's side ends at once. */
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            ended = true;
            webSocket.close(1000, null);
        }

        private void end(WebSocket webSocket) {
            ended = true;
            VoicedStretches.Stretch last = stretches.finish();
            if (last != null) send(webSocket, last, true);
            webSocket.close(1000, "end");
        }

        private void translate(WebSocket webSocket, JsonObject request) {
            JsonObject data = request.getAsJsonObject("data");
            String sentence = data.has("sentenceIndex") ? finalSentences.get(data.get("sentenceIndex").getAsString()) : null;
            if (sentence == null) return;
            JsonObject answer = new JsonObject();
            answer.addProperty("action", "TRANSLATE");
            answer.addProperty("requestId", requestId);
            answer.addProperty("code", "0");
            answer.addProperty("index", request.get("index").getAsString());
            answer.addProperty("sentenceIndex", data.get("sentenceIndex").getAsString());
            answer.addProperty("text", "[" + data.get("to").getAsString() + "] " + sentence);
            webSocket.send(answer.toString());
        }

        private void send(WebSocket webSocket, VoicedStretches.Stretch s, boolean isFinal) {
            if (sentenceId < 0) sentenceId = nextSentence.getAndIncrement();
            String text = s.text(index + 1);
            JsonObject message = new JsonObject();
            message.addProperty("action", "recognition");
            message.addProperty("requestId", requestId);
            message.addProperty("code", "0");
            message.addProperty("sentenceIndex", String.valueOf(sentenceId));
            message.addProperty("text", text);
            message.addProperty("begin", s.beginMs);
            message.addProperty("end", s.endMs);
            message.addProperty("isFinal", isFinal);
            if (isFinal) {
                finalSentences.put(String.valueOf(sentenceId), text);
                index++;
                lastPartial = 0;
                sentenceId = -1;
            }
            webSocket.send(message.toString());
        }
    }
}
