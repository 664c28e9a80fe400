package app.payment;

import com.tencent.mmkv.MMKV;

import f4.S_2;
import f4.T_2;

import g4.d_2;

import java.util.concurrent.TimeUnit;

import app.billing2.PaymentApi;

import t4.u0_2;

import u4.a_2;

public final class ApiClients {
    public static final ApiClients INSTANCE = new ApiClients();

    public static final boolean testMode;

    public static final PaymentApi vipApi;
    public static final AsrApi webApi;
    public static final AudioApi openApi;
    public static final SmsApi smsApi;

    private ApiClients() {}

    static {
        // This is read once when the class loads. Changing KEY_ENABLE_TEST later only takes effect
        // in a new process.
        boolean enableTest = MMKV.defaultMMKV().getBoolean("KEY_ENABLE_TEST", false);
        testMode = enableTest;

        S_2 builder = new S_2();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The first value is 5000 ms (5 s), and the next two are 300000 ms (5 min) each.
        builder.y = d_2.c("timeout", 5000L, timeUnit);
        builder.z = d_2.c("timeout", 300000L, timeUnit);
        builder.A = d_2.c("timeout", 300000L, timeUnit);

        // Interceptors are added in this order, with ApiInterceptor before
        // CommonParamsInterceptor.
        builder.e.add(new ApiInterceptor());
        builder.e.add(new CommonParamsInterceptor());

        T_2 client = new T_2(builder);

        u0_2 retrofitBuilder = new u0_2();
        retrofitBuilder.b = client;
        retrofitBuilder.d.add(a_2.c());

        // One builder is reused. Each service is built right after its base URL is set, so moving
        // lines changes which host a service calls.
        retrofitBuilder.a(enableTest ? "https://vip-test.api.example" : "https://vip.api.example");
        vipApi = (PaymentApi) retrofitBuilder.b().b(PaymentApi.class);

        retrofitBuilder.a("https://web.app.example");
        webApi = (AsrApi) retrofitBuilder.b().b(AsrApi.class);

        retrofitBuilder.a("https://open.api.example");
        openApi = (AudioApi) retrofitBuilder.b().b(AudioApi.class);

        retrofitBuilder.a("https://sms.api.example");
        smsApi = (SmsApi) retrofitBuilder.b().b(SmsApi.class);
    }
}
