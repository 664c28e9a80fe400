/*
 * Retrofit description of the payment backend. Each method is a suspend call (the trailing
 * Continuation) whose response comes wrapped in BaseModel with a typed payload. The single GET
 * takes no parameters. Every POST is form-encoded, sending its @Field values as the request body,
 * and each request carries an "api:" header naming the operation.
 */
package app.billing2;

import com.cydetro.common.BaseModel;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PaymentApi {
    /**
     * The payload is UserPaymentStatus, whose isVip is true only for a vipStatus of "VIP".
     */
    @GET("/api/pay/thirdparty-payment-user-status")
    @Headers({"api:payment-status"})
    Object getPaymentStatus(Continuation<? super BaseModel<UserPaymentStatus>> continuation);

    /**
     * Sends the Play subscription id and purchase token; the SubscriptionStatus payload defaults
     * to STATUS_OFF and a paymentState of -1 for missing fields.
     */
    @POST("/intervip/api/verify/google-play")
    @FormUrlEncoded
    @Headers({"api:vip_verify_google"})
    Object verifyGooglePlay(@Field("subscriptionId") String subscriptionId, @Field("token") String token, @Field("verifyType") String verifyType, @Field("appsFlyerId") String appsFlyerId, Continuation<? super BaseModel<SubscriptionStatus>> continuation);

    @POST("/api/pay/thirdparty-payment-user/bind-device")
    @FormUrlEncoded
    @Headers({"api:payment-bind-device"})
    Object bindPaymentDevice(@Field("business") String business, @Field("deviceId") String deviceId, @Field("userId") String userId, Continuation<? super BaseModel<Object>> continuation);

    /**
     * Returns an OrderInfo whose orderStr is the only value exposed to callers.
     */
    @POST("/api/pay/alipay/checkout")
    @FormUrlEncoded
    @Headers({"api:alipay-checkout-once"})
    Object createAlipayCheckout(@Field("productId") String productId, @Field("business") String business, Continuation<? super BaseModel<OrderInfo>> continuation);

    @POST("/api/pay/alipay/migrate-agreement-by-device")
    @FormUrlEncoded
    @Headers({"api:payment-migrate-agreement"})
    Object migrateAgreementByDevice(@Field("business") String business, @Field("deviceId") String deviceId, @Field("userId") String userId, Continuation<? super BaseModel<Object>> continuation);

    /**
     * Returns an AlipaySignInfo that carries signParam.
     */
    @POST("/api/pay/alipay/user-agreement-sign")
    @FormUrlEncoded
    @Headers({"api:alipay-sign"})
    Object signAlipayAgreement(@Field("productId") String productId, @Field("business") String business, @Field("vendor") String vendor, Continuation<? super BaseModel<AlipaySignInfo>> continuation);

    /**
     * The payload is untyped (Object), so callers can only read the BaseModel wrapper.
     */
    @FormUrlEncoded
    @POST("/api/pay/thirdparty-offer-code/redeem")
    @Headers({"api:redeem-sign"})
    Object redeemOfferCode(@Field("offerCode") String offerCode, Continuation<? super BaseModel<Object>> continuation);

    /** The Alipay order's payment status (data 1 = paid), which VipActivity.requestVip polls. */
    @FormUrlEncoded
    @POST("/api/pay/alipay/order-status")
    @Headers("api:order-status")
    Object getOrderStatus(@Field("outTradeNo") String outTradeNo, Continuation<? super BaseModel<Integer>> continuation);
}
