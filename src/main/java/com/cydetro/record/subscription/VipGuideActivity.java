/*
 * Runs a purchase screen whose layout is chosen by the experiment version string, and fills it in
 * once products arrive. onCreate picks the layout, creates a loading dialog, posts a delayed
 * start, and wires close and initial restore handlers. onProductsLoaded uses the first SKU for the
 * subscribe button and the second SKU, falling back to the first, for the rules text and try-free
 * button. It then swaps in a different restore handler and attaches the confirm handler.
 * restorePurchases shows the loading dialog and queries existing purchases with a RestoreListener.
 */
package com.cydetro.record.subscription;


import views.ViewUtils;

import buttons.ButtonFactory;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.WindowCompat;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.billing2.BasePurchaseActivity;
import app.billing2.BillingManager;
import app.billing2.PaymentApi;
import billing.RestoreListener;
import app.billing2.Sku;
import app.langselect.AppUtilsKt;
import loading.LoadingDialog;
import app.payment.ApiClients;

import com.android.billingclient.api.Purchase;
import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.AbsVipLayout;
import com.cydetro.record.subscription.ui.VipLayoutA;
import com.cydetro.record.subscription.ui.VipLayoutB;
import com.cydetro.record.subscription.ui.VipLayoutC;
import com.cydetro.record.subscription.ui.VipLayoutD;
import com.cydetro.record.subscription.ui.VipLayoutE;

import java.util.List;

import listeners.CloseClick;
import listeners.ConfirmClick;
import listeners.DelayedStart;
import listeners.LoadedRestoreClick;
import listeners.RestoreClick;
import listeners.SubscribeClick;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class VipGuideActivity extends BasePurchaseActivity {
    /**
     * Set to true by showErrorToast, onProductsLoadFailed and onProductsLoaded. Nothing in this
     * class sets it back to false.
     */
    public boolean dialogDismissed;

    public final PaymentApi api;

    /**
     * Chosen once in onCreate. Every later use is null-checked.
     */
    public AbsVipLayout currentLayout;

    /**
     * Created in onCreate but not shown there. onPurchaseSkipped shows it, the result callbacks
     * dismiss it, and onDestroy dismisses it safely.
     */
    public LoadingDialog loadingDialog;

    public VipGuideActivity() {
        this.api = ApiClients.vipApi;
    }

    @Override
    public final PaymentApi paymentApi() {
        return this.api;
    }

    @Override
    public final void showErrorToast() {
        // The base handling runs first, then the flag is set and the dialog is closed.
        super.showErrorToast();
        this.dialogDismissed = true;
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onProductsLoadFailed() {
        super.onProductsLoadFailed();
        this.dialogDismissed = true;
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onProductsLoaded(List<Sku> skus) {
        super.onProductsLoaded(skus);

        this.dialogDismissed = true;
        final LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        final Sku firstSku = (Sku) CollectionsKt.getOrNull(skus, 0);
        if (firstSku != null) {
            AbsVipLayout layout = this.currentLayout;
            if (layout != null) {
                TextView subscribeButton = layout.getBtnSubscribe();
                if (subscribeButton != null) {
                    Context context = subscribeButton.getContext();
                    String[] stringArray = context.getResources().getStringArray(R.array.sku_period_ly);

                    int period = ButtonFactory.periodIndex(firstSku);
                    // periodIndex picks an entry from the sku_period_ly array. An index past the
                    // end, or a negative one, gives null, which becomes "--". Example: a 3-entry
                    // array with index 5 shows "--".
                    String localizedPeriod = (String) ArraysKt.getOrNull(stringArray, period);
                    if (localizedPeriod == null) {
                        localizedPeriod = "--";
                    }

                    String priceText = ButtonFactory.price(firstSku);

                    String string = getString(R.string.subscription___subscribe, localizedPeriod, priceText);
                    subscribeButton.setText(string);

                    // The subscribe button buys the first SKU.
                    ButtonFactory.setClick(subscribeButton, new SubscribeClick(this, firstSku));
                }
            }
        }

        final Sku secondSku = (Sku) CollectionsKt.getOrNull(skus, 1);
        // The second SKU is used if there is one; otherwise the first. With a one-item list, both
        // the subscribe and try-free buttons use the same SKU. With an empty list, this whole
        // block is skipped.
        final Sku detailSku = secondSku != null ? secondSku : (Sku) CollectionsKt.getOrNull(skus, 0);
        if (detailSku != null) {
            TextView ruleText = null;

            AbsVipLayout layout = this.currentLayout;
            if (layout != null) {
                ruleText = layout.getTvRule();
            }

            if (ruleText != null) {
                AbsVipLayout layout2 = this.currentLayout;
                // The layout's own formatSku text takes priority. The three-line rules text below
                // is built only when it returns null or there is no layout.
                CharSequence text = layout2 != null ? layout2.formatSku(detailSku) : null;
                if (text == null) {
                    String trialDays = ButtonFactory.freeDaysFormat(detailSku);

                    String line1 = getString(R.string.subscription___subscription_rules_1, trialDays);

                    String priceText = ButtonFactory.price(detailSku);

                    String period = ButtonFactory.period(detailSku, this);

                    String line2 = getString(R.string.subscription___subscription_rules_2, priceText, period);

                    String line3 = getString(R.string.subscription___subscription_rules_3);

                    // The three rule lines, covering free days, then price and period, then a
                    // fixed line, are joined with newlines.
                    text = line1 + "\n" + line2 + "\n" + line3;
                }

                ruleText.setText(text);
            }

            AbsVipLayout layout2 = this.currentLayout;
            if (layout2 != null) {
                TextView tryFreeButton = layout2.getBtnTryFree();
                if (tryFreeButton != null) {
                    ButtonFactory.setClick(tryFreeButton, new SubscribeClick(this, detailSku));
                }
            }
        }

        AbsVipLayout layout = this.currentLayout;
        if (layout != null) {
            TextView restoreText = layout.getTvRestore();
            if (restoreText != null) {
                // Replaces the RestoreClick attached in onCreate, so restore behaves differently
                // once products have loaded.
                ButtonFactory.setClick(restoreText, new LoadedRestoreClick(this));
            }
        }

        Sku first = (Sku) CollectionsKt.getOrNull(skus, 0);
        if (first != null) {
            AbsVipLayout layout2 = this.currentLayout;
            if (layout2 != null) {
                // The layout receives the first SKU as its first SKU.
                layout2.assignFirstSku(first);
            }
        }

        Sku second = (Sku) CollectionsKt.getOrNull(skus, 1);
        if (second != null) {
            AbsVipLayout layout3 = this.currentLayout;
            if (layout3 != null) {
                // The second SKU is handed over only when the list has at least two entries.
                layout3.assignSecondSku(second);
            }
        }

        AbsVipLayout layout4 = this.currentLayout;
        if (layout4 != null) {
            TextView confirmButton = layout4.getBtnConfirm();
            if (confirmButton != null) {
                // The confirm button gets its handler only after products load, not in onCreate.
                ButtonFactory.setClick(confirmButton, new ConfirmClick(this));
            }
        }
    }

    @Override
    public final void onPurchaseSkipped() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.content.setMessage(R.string.loading_string_pb_loading);
        }
        LoadingDialog dialog2 = this.loadingDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override
    public final void onPurchaseFailed(Purchase purchase, String errorCode) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            // The dialog is closed before the base class handles the result.
            dialog.dismiss();
        }
        super.onPurchaseFailed(purchase, errorCode);
    }

    @Override
    public final void onPurchaseSucceeded(Purchase purchase) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onPurchaseSucceeded(purchase);
    }

    public final void restorePurchases() {
        // The loading dialog is shown before the query starts.
        onPurchaseSkipped();

        Analytics.logEvent("subs_buyPage_restore", null, null, 30);

        // A missing billing manager throws an uninitialized-property exception named "client"
        // instead of skipping the query.
        BillingManager client = this.billingManager;
        if (client != null) {
            RestoreListener listener = new RestoreListener(this);
            ViewUtils.queryPurchases(client.billingClient, listener, this.api, 4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtilsKt.lockPortraitIfPhone(this);
        AbsVipLayout layout;
        // Any version string not listed below falls to VipLayoutC.
        final String variant = config.getExperiment().getVersion();
        switch (variant) {
            case "V1.2.7_notrial":
                layout = new VipLayoutE(this);
                break;
            case "V1.2.6_recall":
            case "V1.0.0_d":
                layout = new VipLayoutD(this);
                break;
            case "V1.2.6_notrial":
            case "V1.0.0_a":
                layout = new VipLayoutA(this);
                break;
            case "V1.0.0_b":
                layout = new VipLayoutB(this);
                break;
            case "V1.2.8_a": {
                VipLayoutA oneWeekLayout = new VipLayoutA(this);
                layout = oneWeekLayout;
                // This is the only case that configures its layout after building it.
                oneWeekLayout.setUseOneWeek(true);
                break;
            }
            default:
                layout = new VipLayoutC(this);
                break;
        }
        this.currentLayout = layout;

        setContentView(layout);

        // Created before products are requested, so the load callbacks always have a dialog to
        // dismiss.
        this.loadingDialog = new LoadingDialog(this);

        final AbsVipLayout layout1 = this.currentLayout;
        if (layout1 != null) {
            // DelayedStart is posted on the layout's handler and runs 200 ms later, after the
            // content has been set.
            layout1.postDelayed(new DelayedStart(this), 200L);
        }

        AbsVipLayout layout2 = this.currentLayout;
        if (layout2 != null) {
            View closeButton = layout2.getBtnClose();
            if (closeButton != null) {
                ButtonFactory.setClick(closeButton, new CloseClick(this));
            }
        }

        AbsVipLayout layout3 = this.currentLayout;
        if (layout3 != null) {
            TextView restoreText = layout3.getTvRestore();
            if (restoreText != null) {
                // This is the initial restore handler; onProductsLoaded replaces it later.
                ButtonFactory.setClick(restoreText, new RestoreClick(this));
            }
        }

        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        // With the transparent bar colours, the layout is drawn behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        AbsVipLayout bottomLayout = this.currentLayout;
        if (bottomLayout != null) {
            ViewUtils.fitSystemBars(bottomLayout, false, false, 15);

            // The controller is built on the same layout that fitSystemBars was applied to.
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), bottomLayout);
            windowInsetsController.hide(2);
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            // The dialog is dismissed safely after the base destroy, so the window does not leak.
            dialog.dismissSafely();
        }
    }


}
