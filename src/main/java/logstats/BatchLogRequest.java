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
        HashMap hashMap = new HashMap();
        LogUploadTask logUploadTask = task;
        RequestContext requestContext = logUploadTask.context;
        RequestContext context = logUploadTask.context;
        hashMap.putAll(requestContext.config.getParams());
        hashMap.put("method", "batchLog");
        try {
            hashMap.put("batchLog", (List) gson.fromJson(context.name, TypeToken.get(batchLogType)));
        } catch (Exception e) {
            hashMap.put("batchLog", context.name);
        }
        hashMap.put("sdk", context.extras);
        String hashMapString = new Gson().toJson(hashMap, new MapTypeToken(this).getType());
        if (LogTracker.getConfig().options.debug) {
            Log.d("p", "logFullContent: " + hashMapString);
        }

        String encryHashMapString = null;
        if (!LogTracker.getConfig().options.debug) {
            try {
                SecureRandom secureRandom = new SecureRandom();
                DESKeySpec dESKeySpec = new DESKeySpec("KEY_PLACEHOLDER".getBytes());
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey generateSecret = secretKeyFactory.generateSecret(dESKeySpec);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(1, generateSecret, secureRandom);
                byte[] doFinal = cipher.doFinal(hashMapString.getBytes("utf-8"));
                encryHashMapString = new StringBuffer(Base64.encodeToString(doFinal, 0)).toString();
            } catch (Exception e) {
            }
        }
        HashMap hashMap3 = new HashMap();
        char c = '1';
        if (encryHashMapString != null) {
            hashMap3.put("s", encryHashMapString);
            c = '0';
        } else {
            if (!LogTracker.getConfig().options.debug) {
                hashMapString = new StringBuffer(Base64.encodeToString(hashMapString.getBytes(), 0)).toString();
            }
            hashMap3.put("s", hashMapString);
        }
        hashMap3.put("encode", String.valueOf(c));
        hashMap3.put("sfv", "1.1");
        return hashMap3;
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
