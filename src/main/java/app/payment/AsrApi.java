/*
 * Retrofit service written with Kotlin suspend signatures: each method takes a Continuation,
 * returns Object and delivers a BaseModel wrapper. Each call adds an "api:" header naming its
 * endpoint. getServerTime uses an absolute URL, so the base URL's host is ignored for that call.
 * The other paths start with "/", so Retrofit resolves them from the base host's root and drops
 * any path the base URL has.
 */
package app.payment;

import com.cydetro.common.BaseModel;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AsrApi {
    @GET("https://time.api.example/api/time/now")
    @Headers("api:time-now")
    Object getServerTime(Continuation<? super BaseModel<app.model.ServerTime>> continuation);

    /**
     * Both values go into the query string, for example ?duration=60000&keyfrom=x; Retrofit leaves
     * out a null keyfrom.
     */
    @GET("/intertranscribe/api/human/price-estimate")
    @Headers("api:price-estimate")
    Object getPriceEstimate(@Query("duration") long duration, @Query("keyfrom") String keyfrom, Continuation<? super BaseModel<app.order.PriceEstimate>> continuation);

    /**
     * texts[] is sent as one form field that holds a single String, not as one field per text.
     */
    @FormUrlEncoded
    @POST("/interds/summarize")
    @Headers("api:summarize")
    Object summarize(@Field("texts[]") String texts, @Field("language") String language, Continuation<? super BaseModel<app.model.SummaryResult>> continuation);

    @FormUrlEncoded
    @POST("/intervip/api/user/email-event-info")
    @Headers("api:email-event-info")
    Object sendEmailEventInfo(@Field("emailEventId") String emailEventId, @Field("eventData") String eventData, Continuation<? super BaseModel<Object>> continuation);

    /**
     * Primitive fields are form-encoded as text, for example isVip=true; Retrofit omits any null
     * String field.
     */
    @FormUrlEncoded
    @POST("/interasr/api/log")
    @Headers("api:interasr_api_log")
    Object uploadAsrLog(@Field("requestId") String requestId, @Field("asrResult") String asrResult, @Field("type") String type, @Field("language") String language, @Field("deviceLanguage") String deviceLanguage, @Field("devicePlatform") String devicePlatform, @Field("appLanguage") String appLanguage, @Field("localCode") String localCode, @Field("isVip") boolean isVip, @Field("userType") String userType, @Field("duration") long duration, Continuation<? super BaseModel<Object>> continuation);

    /**
     * No form encoding here: the caller's RequestBody goes out as is, with its own content type
     * and length.
     */
    @POST("/intertranscribe/api/human/create-order")
    @Headers("api:create-order")
    Object createOrder(@Body RequestBody request, Continuation<? super BaseModel<Object>> continuation);
}
