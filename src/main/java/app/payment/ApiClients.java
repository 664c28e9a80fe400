package app.payment;

import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import app.billing2.PaymentApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The first value is 5000 ms (5 s), and the next two are 300000 ms (5 min) each.
        builder.connectTimeout(5000L, timeUnit);
        builder.readTimeout(300000L, timeUnit);
        builder.writeTimeout(300000L, timeUnit);

        // Interceptors are added in this order, with ApiInterceptor before
        // CommonParamsInterceptor.
        builder.addInterceptor(new ApiInterceptor());
        builder.addInterceptor(new CommonParamsInterceptor());

        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

        // One builder is reused. Each service is built right after its base URL is set, so moving
        // lines changes which host a service calls.
        retrofitBuilder.baseUrl(enableTest ? "https://vip-test.api.example" : "https://vip.api.example");
        vipApi = (PaymentApi) retrofitBuilder.build().create(PaymentApi.class);

        retrofitBuilder.baseUrl("https://web.app.example");
        webApi = (AsrApi) retrofitBuilder.build().create(AsrApi.class);

        retrofitBuilder.baseUrl("https://open.api.example");
        openApi = (AudioApi) retrofitBuilder.build().create(AudioApi.class);

        retrofitBuilder.baseUrl("https://sms.api.example");
        smsApi = (SmsApi) retrofitBuilder.build().create(SmsApi.class);
    }
}
