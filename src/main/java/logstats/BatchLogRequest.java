package logstats;

import C2.N_2;

import F2.H_2;
import F2.h0_2;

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
    public final C2.q_2 gson;

    public BatchLogRequest(LogUploadTask task) {
        this.task = task;
        batchLogType = new TypeCapture(this).b;
        C2.r_2 builder = new C2.r_2();

        J2.a_2 listType = new LogListType(this);
        SerializerHolder serializerHolder = new SerializerHolder(this);
        // 真实类型
        Type listRealType = listType.b;
        Objects.requireNonNull(listRealType);
        ArrayList list = builder.e;
        J2.a_2 b = J2.a_2.b(listRealType);
        Class listRawType = b.a;
        H_2 typeAdapterWrapper = new H_2(serializerHolder, b, b.b == listRawType, null);
        list.add(typeAdapterWrapper);

        if ((Object) serializerHolder instanceof N_2) {
            J2.a_2 b2 = J2.a_2.b(listRealType);
            N_2 serializer = (N_2) (Object) serializerHolder;
            list.add(new h0_2(b2, serializer));
        }
        gson = builder.a();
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
            hashMap.put("batchLog", (List) gson.c(context.name, J2.a_2.b(batchLogType)));
        } catch (Exception e) {
            hashMap.put("batchLog", context.name);
        }
        hashMap.put("sdk", context.extras);
        String hashMapString = new C2.q_2().h(hashMap, new MapTypeToken(this).b);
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
