package app.payment;

import com.tencent.mmkv.MMKV;

import okhttp3.HttpUrl;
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

    /**
     * A stand-in server on this machine, from the JVM property record.server (e.g. "http://127.0.0.1:8080/").
     * When set, every base URL below is replaced by it, and CommonParamsInterceptor sends every request to its
     * scheme, host and port (absolute URLs in the Api interfaces too). Null leaves the hosts as they are.
     */
    public static final HttpUrl server = HttpUrl.parse(System.getProperty("record.server", ""));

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
        builder.addInterceptor(new ApiCacheInterceptor());
        builder.addInterceptor(new CommonParamsInterceptor());

        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

        // One builder is reused. Each service is built right after its base URL is set, so moving
        // lines changes which host a service calls.
        retrofitBuilder.baseUrl(enableTest ? "https://vip-test.api.example" : "https://vip.api.example");
        if (server != null) retrofitBuilder.baseUrl(server);
        vipApi = (PaymentApi) retrofitBuilder.build().create(PaymentApi.class);

        retrofitBuilder.baseUrl("https://web.app.example");
        if (server != null) retrofitBuilder.baseUrl(server);
        webApi = (AsrApi) retrofitBuilder.build().create(AsrApi.class);

        retrofitBuilder.baseUrl("https://open.api.example");
        if (server != null) retrofitBuilder.baseUrl(server);
        openApi = (AudioApi) retrofitBuilder.build().create(AudioApi.class);

        retrofitBuilder.baseUrl("https://sms.api.example");
        if (server != null) retrofitBuilder.baseUrl(server);
        smsApi = (SmsApi) retrofitBuilder.build().create(SmsApi.class);
    }
}
