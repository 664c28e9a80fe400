/*
 * Shared base of the subscription paywall screens. onCreate reads the launch scenario, builds a
 * BillingManager for that scenario's product group, and loads products once the Play Billing
 * client is connected. The on* callbacks log analytics events and update the VIP state. Each
 * event's dimensions combine the scenario name, product ids, the product group key and the
 * milliseconds since onCreate, so startTime and scenario must be set before any callback runs;
 * onCreate sets both first. launchBillingFlow starts a purchase through either the legacy
 * SkuDetails API or the ProductDetails API, and onDestroy closes the connection and logs the page
 * close with whatever products were loaded.
 */
package app.billing2;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import analytics.Analytics;
import app.analytics.FirstOpenStore;
import app.vip.ui.FunctionObserver;
import com.cydetro.record.R;
import base.BaseActivity;
import dimens.DimensionUtils;
import buttons.ButtonFactory;
import widgets.ToastUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

public abstract class BasePurchaseActivity extends BaseActivity {
    public static final int DEFAULT_RESULT = 0;
    /**
     * Created in onCreate; launchBillingFlow and onDestroy throw an uninitialized-property
     * exception if it is still null.
     */
    public BillingManager billingManager;
    /**
     * Set only when onPurchaseSucceeded gets a non-null purchase; nothing here resets it.
     */
    public boolean purchaseSucceeded;
    public long startTime;
    /**
     * The product the user picked; onPurchaseFailed falls back to its id, and onPurchaseSucceeded
     * reads its period type for the week and year events.
     */
    public Sku selectedProduct;
    /**
     * Replaced in onCreate by the intent's "scenario" extra when that extra is a BannerSource; its
     * name and product group key go into every event.
     */
    public BannerSource scenario = BannerSource.Default;
    /**
     * Empty until onProductsLoaded stores the list, so a page closed before loading logs an empty
     * product list.
     */
    public List products = EmptyList.INSTANCE;
    /** The paywall's A/B settings (VipGuideActivity picks its layout by the experiment version). */
    public final ExperimentConfig config = new ExperimentConfig();

    /**
     * Each subclass supplies the backend API client.
     */
    public abstract PaymentApi paymentApi();

    public void showErrorToast() {
        ToastUtils.showToast(this, R.string.billing_error);
    }

    /**
     * Logs subs_buy_failed and shows the billing error toast. The product id comes from the
     * purchase's first product, else from selectedProduct, else the literal "null", so the event
     * always has a product field.
     */
    public void onPurchaseFailed(Purchase purchase, String errorCode) {
        String productId;
        if (purchase == null || (productId = (String) CollectionsKt.getOrNull(purchase.getProducts(), 0)) == null) {
            Sku sku = this.selectedProduct;
            productId = sku != null ? ButtonFactory.getProductId(sku) : "null";
        }
        String source = this.scenario.name();
        String elapsedMillis = elapsedMillis();
        Analytics.logEvent("subs_buy_failed", DimensionUtils.joinWith(new StringBuilder().append(source).append("#").append(productId).append("#").append(elapsedMillis), "#", errorCode), null, 28);
        ToastUtils.showToast(this, R.string.billing_error);
    }

    public void onPurchaseSkipped() {
    }

    /**
     * With a non-null purchase, marks the user VIP and logs the success events; with or without
     * one, it then returns RESULT_OK (-1) and finishes the screen.
     */
    public void onPurchaseSucceeded(Purchase purchase) {
        if (purchase != null) {
            this.purchaseSucceeded = true;
            VipManager.INSTANCE.setVip(true);
            String source = this.scenario.name();
            String productId = (String) CollectionsKt.getOrNull(purchase.getProducts(), 0);
            String group = this.scenario.getProductGroup().getKey();
            String elapsedMillis = elapsedMillis();
            // The same dimension string goes to both subs_success and sub_success_3.
            String dimensions = DimensionUtils.joinWith(new StringBuilder().append(source).append("#").append(productId).append("#").append(group), "#", elapsedMillis);
            Analytics.logEvent("subs_success", dimensions, null, 28);
            Analytics.logEvent("sub_success_3", dimensions, null, 28);
            Sku sku = this.selectedProduct;
            // Period type 0 adds subs_success_week and 2 adds subs_success_year; any other value,
            // or no selected product, adds neither.
            Integer periodType = sku != null ? ButtonFactory.getPeriodType(sku) : null;
            if (periodType != null && periodType.intValue() == 0) {
                Analytics.logEvent("subs_success_week", dimensions, null, 28);
            } else if (periodType != null && periodType.intValue() == 2) {
                Analytics.logEvent("subs_success_year", dimensions, null, 28);
            }
            // Days since the first app open, clamped at zero when the first-open time lies in the
            // future. Integer division floors, so 30 hours (108,000,000 ms) is day 1 and logs
            // Subs_success__24h, 50 hours is day 2 (48h), 80 hours is day 3 (72h), and 4 days or
            // more logs nothing.
            long time = new Date().getTime() - ((Number) FirstOpenStore.firstOpenTime.get()).longValue();
            long days = (time >= 0 ? time : 0L) / 86400000;
            String period = null;
            if (days <= 1L) {
                period = "24h";
            } else if (days <= 2L) {
                period = "48h";
            } else if (days <= 3L) {
                period = "72h";
            }
            if (period != null) {
                Analytics.logEvent("Subs_success__".concat(period), null, null, 30);
            }
        }
        setResult(-1);
        finish();
    }

    public void onProductsLoadFailed() {
        Analytics.logEvent("subs_notloadProducts", null, null, 30);
        ToastUtils.showToast(this, R.string.billing_error);
    }

    /**
     * Logs the buy-page visit with every product's label joined by "&". The limit of -1 means the
     * list is never truncated. It keeps the list for the close event in onDestroy.
     */
    public void onProductsLoaded(List<Sku> skus) {
        String source = this.scenario.name();
        String productIds = CollectionsKt.joinToString(skus, "&", "", "", -1, "...", VisitProductLabel.INSTANCE);
        String group = this.scenario.getProductGroup().getKey();
        String elapsedMillis = elapsedMillis();
        Analytics.logEvent("subs_buyPage_visit", DimensionUtils.joinWith(new StringBuilder().append(source).append("#").append(productIds).append("#").append(group), "#", elapsedMillis), null, 28);
        this.products = skus;
    }

    /**
     * Logs the buy-button click first, so the event is recorded even when no purchase screen
     * opens. Products without ProductDetails go through the legacy SkuDetails path; products with
     * it use the token of their first subscription offer. Any missing piece ends the method
     * silently: no sku, no details, no offers, no token, or billingManager.getActivity() returning
     * null.
     */
    public final void launchBillingFlow(Sku sku) {
        String source = this.scenario.name();
        String productId = ButtonFactory.getProductId(sku);
        String group = this.scenario.getProductGroup().getKey();
        String elapsedMillis = elapsedMillis();
        Analytics.logEvent("subs_buyBtn_clicked", DimensionUtils.joinWith(new StringBuilder().append(source).append("#").append(productId).append("#").append(group), "#", elapsedMillis), null, 28);
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            BillingClient billingClient = billingManager.billingClient;
            // Legacy path; a null sku also lands here and returns, because its skuDetails is null
            // too.
            if ((sku != null ? sku.productDetails : null) == null) {
                SkuDetails skuDetails = sku != null ? sku.skuDetails : null;
                if (skuDetails != null) {
                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                    flowParamsBuilder.setSkuDetails(skuDetails);
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    BasePurchaseActivity activity = billingManager.getActivity();
                    if (activity != null) {
                        billingClient.launchBillingFlow(activity, flowParams);
                        return;
                    }
                    return;
                }
                return;
            }
            ProductDetails productDetails = sku.productDetails;
            if (productDetails == null) {
                return;
            }
            // Only the first subscription offer is ever used; a product with no offer list or no
            // offer token returns without launching.
            List offers = productDetails.getSubscriptionOfferDetails();
            if (offers == null) {
                return;
            }
            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.getOrNull(offers, 0);
            if (offer == null) {
                return;
            }
            String offerToken = offer.getOfferToken();
            if (offerToken == null) {
                return;
            }
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(productDetails);
            paramsBuilder.setOfferToken(offerToken);
            // build() throws when no ProductDetails was set.
            List paramsList = CollectionsKt.listOf(paramsBuilder.build());
            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
            BillingFlowParams flowParams = flowParamsBuilder.build();
            BasePurchaseActivity activity = billingManager.getActivity();
            if (activity != null) {
                billingClient.launchBillingFlow(activity, flowParams);
                return;
            }
            return;
        }
        // Reached only when billingManager is null, that is before onCreate has run; the click
        // event above has already been logged.
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    /**
     * Order matters: startTime comes first so elapsedMillis counts from here, and the scenario
     * comes before the BillingManager because the manager takes the scenario's product group.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startTime = System.currentTimeMillis();
        Bundle extras = getIntent().getExtras();
        BannerSource source = null;
        Serializable serializable = extras != null ? extras.getSerializable("scenario") : null;
        if (serializable instanceof BannerSource) {
            source = (BannerSource) serializable;
        }
        if (source != null) {
            this.scenario = source;
        }
        BillingManager billingManager = new BillingManager(this, this.scenario.getProductGroup());
        this.billingManager = billingManager;
        ProductLoader observer = new ProductLoader(billingManager);
        VisibilityCallback onSetupFailure = new VisibilityCallback(billingManager);
        BillingClient billingClient = billingManager.billingClient;
        Intrinsics.checkNotNullParameter(billingClient, "<this>");
        // An already connected client loads products at once. Otherwise the load waits for
        // BillingSetupListener, which runs ProductLoader on a successful setup and
        // VisibilityCallback on a failed setup or a disconnect.
        if (billingClient.isReady()) {
            observer.invoke();
        } else {
            billingClient.startConnection(new BillingSetupListener(observer, onSetupFailure));
        }
        // VIP changes are observed for this activity's lifecycle, so the observer stops when the
        // activity is destroyed.
        VipStateCallback vipStateCallback = new VipStateCallback(this);
        VipManager.vipLiveData.observe(this, new FunctionObserver(vipStateCallback));
    }

    /**
     * Ends the billing connection only when it is ready, then logs subs_buyPage_close with the
     * products from onProductsLoaded (empty if they never loaded). A null billingManager throws
     * instead and logs nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            BillingClient billingClient = billingManager.billingClient;
            Intrinsics.checkNotNullParameter(billingClient, "<this>");
            if (billingClient.isReady()) {
                billingClient.endConnection();
            }
            String source = this.scenario.name();
            String productIds = CollectionsKt.joinToString(this.products, "&", "", "", -1, "...", VisitProductLabel.INSTANCE);
            String group = this.scenario.getProductGroup().getKey();
            String elapsedMillis = elapsedMillis();
            Analytics.logEvent("subs_buyPage_close", DimensionUtils.joinWith(new StringBuilder().append(source).append("#").append(productIds).append("#").append(group), "#", elapsedMillis), null, 28);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    /**
     * Milliseconds since onCreate as a string; for example, startTime 1,000 and a current time of
     * 4,500 give "3500".
     */
    public final String elapsedMillis() {
        return String.valueOf(System.currentTimeMillis() - this.startTime);
    }
}
