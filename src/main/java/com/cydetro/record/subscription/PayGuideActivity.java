/*
 * Shows a subscription screen on top of VipActivity. onCreate sets an AliPayLayout as the content,
 * draws it edge to edge behind transparent system bars, and hides bars with swipe-to-reveal. It
 * then attaches close, restore and confirm handlers, each of which is given this activity. Payment
 * calls go through the shared vipApi client that getApiService returns. A loading dialog is
 * created and shown in onSetup. onTeardown dismisses it and shows a failure toast, and onCleanup
 * dismisses it and finishes the activity.
 */
package com.cydetro.record.subscription;

import buttons.ButtonFactory;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.view.WindowCompat;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.billing2.PaymentApi;
import app.billing2.VipActivity;
import app.langselect.AppUtilsKt;
import app.payment.ApiClients;
import loading.LoadingDialog;

import widgets.ToastUtils;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.AliPayLayout;

import listeners.PayCloseClick;
import listeners.PayConfirmClick;
import listeners.PayRestoreClick;

public final class PayGuideActivity extends VipActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Fixed once in the constructor from ApiClients.vipApi and returned as-is by getApiService.
     */
    public final PaymentApi api;

    /**
     * Stays null until onSetup runs, which is why every use is null-checked.
     */
    public LoadingDialog loadingDialog;

    /**
     * Assigned in onCreate. Each later read throws an uninitialized-property exception if it is
     * still null.
     */
    public AliPayLayout vipLayout;


    public PayGuideActivity() {
        this.api = ApiClients.vipApi;
    }


    @Override
    public final void onCleanup() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            // The dialog is dismissed before finish so it does not outlive the activity's window.
            dialog.dismissSafely();
        }
        finish();
    }

    @Override
    public final PaymentApi getApiService() {
        return this.api;
    }


    @Override
    public final void onSetup() {
        LoadingDialog dialog = this.loadingDialog;
        // An existing dialog is reused, so repeated calls show one dialog rather than stacking new
        // ones.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        this.loadingDialog = dialog;
        dialog.content.setMessage(R.string.loading_string_pb_loading);
        LoadingDialog dialog2 = this.loadingDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override
    public final void onTeardown() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismissSafely();
        }
        // The failure toast appears only after the dialog is dismissed, so it is not hidden behind
        // it.
        ToastUtils.showToast(this, R.string.loading_failed_string_subscription___toast);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtilsKt.lockPortraitIfPhone(this);
        AliPayLayout layout = new AliPayLayout(this);
        this.vipLayout = layout;
        setContentView(layout);

        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        // Together with the transparent bar colours, this lets the layout draw under the status
        // and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        AliPayLayout vipLayout = this.vipLayout;
        if (vipLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipLayout");
            throw null;
        }
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, vipLayout);
        windowInsetsController.hide(2);
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        AliPayLayout closeLayout = this.vipLayout;
        if (closeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipLayout");
            throw null;
        }
        View btnClose = closeLayout.getBtnClose();
        // Each getter may return null. A handler is attached only when the layout provides that
        // control.
        if (btnClose != null) {
            ButtonFactory.setClick(btnClose, new PayCloseClick(this));
        }

        AliPayLayout restoreLayout = this.vipLayout;
        if (restoreLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipLayout");
            throw null;
        }
        TextView tvRestore = restoreLayout.getTvRestore();
        if (tvRestore != null) {
            ButtonFactory.setClick(tvRestore, new PayRestoreClick(this));
        }

        AliPayLayout confirmLayout = this.vipLayout;
        if (confirmLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipLayout");
            throw null;
        }
        TextView confirmButton = confirmLayout.getBtnConfirm();
        if (confirmButton != null) {
            ButtonFactory.setClick(confirmButton, new PayConfirmClick(this));
        }
    }
}
