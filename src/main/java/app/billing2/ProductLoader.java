/*
 * A no-argument Kotlin function object that queries Play for the manager's product group as
 * subscriptions and reports the result to the page on its UI thread. Results follow the group's id
 * order rather than Play's, and a closed page gets nothing.
 */
package app.billing2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import widgets.ToastUtils;

/**
 * Runs once billing is connected: asks Play for the page's product group and gives the page the products in the
 * group's order (onProductsLoaded), or onProductsLoadFailed when Play answers with an error or none of them.
 */
public final class ProductLoader extends Lambda<Unit> implements Function0<Unit> {
    public final BillingManager billingManager;

    public ProductLoader(BillingManager billingManager) {
        super(0);
        this.billingManager = billingManager;
    }

    @Override
    public final Unit invoke() {
        List<String> ids = this.billingManager.group.productIds;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            // Every id is queried as a subscription (SUBS).
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        this.billingManager.billingClient.queryProductDetailsAsync(params, (result, details) -> {
            List<Sku> skus = new ArrayList<>();
            // The outer loop over ids fixes the order: if Play answers [vip_yearly, vip_monthly],
            // the result is still [vip_monthly, vip_yearly]. An id Play omits is skipped, so a
            // single returned product still counts as loaded.
            for (String id : ids) {
                for (ProductDetails product : details) {
                    if (id.equals(product.getProductId())) {
                        // Only ProductDetails is set; skuDetails stays null.
                        skus.add(new Sku(product, null));
                    }
                }
            }
            BasePurchaseActivity page = this.billingManager.getActivity();
            if (page == null) {
                // A closed page drops the result.
                return;
            }
            page.runOnUiThread(() -> {
                // A non-OK result and an empty match list both lead to onProductsLoadFailed.
                if (ToastUtils.isBillingOk(result) && !skus.isEmpty()) {
                    page.onProductsLoaded(skus);
                } else {
                    page.onProductsLoadFailed();
                }
            });
        });
        return Unit.INSTANCE;
    }
}
