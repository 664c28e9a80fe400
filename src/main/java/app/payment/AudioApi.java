/*
 * Retrofit suspend-style service with five POST endpoints under /api/audio. The form-encoded calls
 * share the appKey, salt, curtime, sign and signType fields. Every call adds an "api:" header
 * naming its endpoint. Its leading-slash paths resolve from the base host's root.
 */
package app.payment;

import com.cydetro.common.BaseModel;
import com.cydetro.record.audio.dao.TransResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AudioApi {
    /**
     * Of the form-encoded calls here, this is the only one without the q field, and it adds file
     * details such as sliceNum, fileSize, name and format.
     */
    @FormUrlEncoded
    @POST("/api/audio/prepare")
    @Headers("api:prepare")
    Object prepareAudio(@Field("salt") String salt, @Field("type") int type, @Field("appKey") String appKey, @Field("sliceNum") int sliceNum, @Field("name") String name, @Field("fileSize") long fileSize, @Field("curtime") long curtime, @Field("langType") String langType, @Field("sign") String sign, @Field("signType") String signType, @Field("format") String format, Continuation<? super BaseModel<String>> continuation);

    /**
     * Takes a raw body, such as the BytesRequestBody or FileRequestBody in this package, whose
     * contentType and writeTo decide what is sent.
     */
    @POST("/api/audio/upload")
    @Headers("api:upload")
    Object uploadAudio(@Body RequestBody body, Continuation<? super BaseModel<String>> continuation);

    /**
     * getResult and getProgress have the same fields and return type, and differ only in path and
     * header.
     */
    @FormUrlEncoded
    @POST("/api/audio/get_result")
    @Headers("api:get_result")
    Object getResult(@Field("q") String q, @Field("appKey") String appKey, @Field("salt") String salt, @Field("curtime") long curtime, @Field("sign") String sign, @Field("signType") String signType, Continuation<? super BaseModel<List<TransResult>>> continuation);

    @FormUrlEncoded
    @POST("/api/audio/get_progress")
    @Headers("api:get_progress")
    Object getProgress(@Field("q") String q, @Field("appKey") String appKey, @Field("salt") String salt, @Field("curtime") long curtime, @Field("sign") String sign, @Field("signType") String signType, Continuation<? super BaseModel<List<TransResult>>> continuation);

    /**
     * Uses the same six fields as getResult but yields a String instead of a list.
     */
    @FormUrlEncoded
    @POST("/api/audio/merge")
    @Headers("api:merge")
    Object mergeAudio(@Field("q") String q, @Field("appKey") String appKey, @Field("salt") String salt, @Field("curtime") long curtime, @Field("sign") String sign, @Field("signType") String signType, Continuation<? super BaseModel<String>> continuation);
}
