/*
 * Retrofit suspend-style phone-verification service: two signed form posts carrying timestamp,
 * keyid and sign, plus one GET. Its paths have no leading slash, so Retrofit appends them to the
 * base URL's own path instead of its host root.
 */
package app.payment;

import com.cydetro.common.BaseModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsApi {
    @FormUrlEncoded
    @POST("intersms/api/phone/verify-code")
    @Headers("api:phone-verify-code")
    Object verifyCode(@Field("phone") String phone, @Field("code") String code, @Field("timestamp") long timestamp, @Field("keyid") String keyId, @Field("sign") String sign, Continuation<? super BaseModel<app.model.VerifyCodeResult>> continuation);

    /**
     * Same signing fields as verifyCode, minus the code.
     */
    @FormUrlEncoded
    @POST("intersms/api/phone/obtain-verify-sms")
    @Headers("api:phone-obtain-sms")
    Object obtainVerifySms(@Field("phone") String phone, @Field("timestamp") long timestamp, @Field("keyid") String keyId, @Field("sign") String sign, Continuation<? super BaseModel<app.model.SmsSendResult>> continuation);

    /**
     * A null phone is left out of the query by Retrofit.
     */
    @GET("intersms/api/phone/validate")
    @Headers("api:phone-validate")
    Object validatePhone(@Query("phone") String phone, Continuation<? super BaseModel<app.model.PhoneValidation>> continuation);
}
