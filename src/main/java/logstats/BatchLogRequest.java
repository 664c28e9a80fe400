/*
 * Builds the form body for one batch upload. The task's config params, a fixed method name, the
 * parsed batch log and SDK extras are serialized into a single JSON string. Outside debug mode
 * that string is DES-encrypted and Base64-encoded. The constructor prepares a Gson with a custom
 * adapter for the log list type, which getParams uses to parse the stored batch. Headers, priority
 * and path come straight from the task config and the global LogTracker config.
 */
package logstats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.request.RequestContext;

import http.LogRequest;

import android.util.Base64;
import android.util.Log;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class BatchLogRequest extends LogRequest {
    /**
     * Target type for parsing context.batchLog in getParams; it is resolved once per request
     * object.
     */
    public final Type batchLogType;
    public final LogUploadTask task;
    public final Gson gson;

    public BatchLogRequest(LogUploadTask task) {
        this.task = task;
        batchLogType = new TypeCapture(this).getType();
        GsonBuilder builder = new GsonBuilder();

        TypeToken listType = new LogListType(this);
        SerializerHolder serializerHolder = new SerializerHolder(this);
        // 真实类型
        Type listRealType = listType.getType();
        // Registering an adapter needs a concrete type, so a null here fails fast with
        // NullPointerException before the builder is used.
        Objects.requireNonNull(listRealType);
        // Adds the serializer's tree adapter factory for the list type (and a TypeAdapter factory when
        // it is a TypeAdapter)
        builder.registerTypeAdapter(listRealType, serializerHolder);
        gson = builder.create();
    }

    @Override // http.LogRequest
    public final Map getHeaders() {
        return task.context.config.getHeaders();
    }

    @Override // http.LogRequest
    public final Map getParams() {
        HashMap params = new HashMap();
        RequestContext context = task.context;
        params.putAll(context.config.getParams());
        params.put("method", "batchLog");
        try {
            // The batch is parsed with the custom-adapter Gson so that it is embedded as a list.
            // If parsing throws for any reason, the raw value is sent unchanged instead of being
            // dropped.
            params.put("batchLog", (List) gson.fromJson(context.batchLog, TypeToken.get(batchLogType)));
        } catch (Exception e) {
            params.put("batchLog", context.batchLog);
        }
        params.put("sdk", context.extras);
        String json = new Gson().toJson(params, new MapTypeToken(this).getType());
        if (LogTracker.getConfig().options.debug) {
            Log.d("p", "logFullContent: " + json);
        }

        String encrypted = null;
        // Encryption runs only outside debug mode. Any failure is swallowed and leaves encrypted
        // null, which selects the fallback below.
        if (!LogTracker.getConfig().options.debug) {
            try {
                SecureRandom secureRandom = new SecureRandom();
                DESKeySpec keySpec = new DESKeySpec("KEY_PLACEHOLDER".getBytes());
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
                Cipher cipher = Cipher.getInstance("DES");
                // Mode 1 is Cipher.ENCRYPT_MODE. The JSON is encrypted as UTF-8 bytes and then
                // Base64-encoded with default flags.
                cipher.init(1, secretKey, secureRandom);
                byte[] encryptedBytes = cipher.doFinal(json.getBytes("utf-8"));
                encrypted = new StringBuffer(Base64.encodeToString(encryptedBytes, 0)).toString();
            } catch (Exception e) {
            }
        }
        HashMap form = new HashMap();
        // encode is 0 only when s carries the encrypted text. Plain JSON in debug mode and
        // Base64-only JSON after a failed encryption both go out with 1.
        char encode = '1';
        if (encrypted != null) {
            form.put("s", encrypted);
            encode = '0';
        } else {
            if (!LogTracker.getConfig().options.debug) {
                json = new StringBuffer(Base64.encodeToString(json.getBytes(), 0)).toString();
            }
            form.put("s", json);
        }
        form.put("encode", String.valueOf(encode));
        form.put("sfv", "1.1");
        return form;
    }

    @Override // http.LogRequest
    public final int getPriority() {
        return LogTracker.getConfig().options.priority;
    }

    @Override // http.LogRequest
    public final String getPath() {
        return LogConfig.path;
    }
}
